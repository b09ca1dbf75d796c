// Stand-in for the file-selector module's screen (not served): browses the folders of external
// storage, lets the user tick files, and returns the ticked ones as FileInfo under FILELISTDATA.
// Back goes up a folder until the starting one.
package choose.lm.com.fileselector.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.Formatter;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import choose.lm.com.fileselector.model.FileInfo;
import choose.lm.com.fileselector.widget.CustomTitleBar;

public class ChooseFileActivity extends Activity {
    public static final String FILELISTDATA = "file_list_data";

    private final File mRoot = Environment.getExternalStorageDirectory();
    private File mDir = mRoot;
    private final List<File> mFiles = new ArrayList<>();
    private final ArrayList<String> mChosen = new ArrayList<>();
    private CustomTitleBar mTitleBar;
    private ArrayAdapter<File> mAdapter;
    private TextView mSend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mTitleBar = new CustomTitleBar(this);
        root.addView(mTitleBar);
        ListView list = new ListView(this);
        mAdapter = new ArrayAdapter<File>(this, android.R.layout.simple_list_item_1, mFiles) {
            @Override
            public android.view.View getView(int position, android.view.View convertView, android.view.ViewGroup parent) {
                TextView row = (TextView) super.getView(position, convertView, parent);
                File file = mFiles.get(position);
                row.setText(file.isDirectory() ? file.getName() + "/"
                        : (mChosen.contains(file.getAbsolutePath()) ? "✓ " : "") + file.getName()
                        + "  (" + Formatter.formatShortFileSize(getContext(), file.length()) + ")");
                return row;
            }
        };
        list.setAdapter(mAdapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            File file = mFiles.get(position);
            if (file.isDirectory()) {
                open(file);
            } else {
                if (!mChosen.remove(file.getAbsolutePath())) mChosen.add(file.getAbsolutePath());
                mAdapter.notifyDataSetChanged();
                updateSend();
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        mSend = new TextView(this);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        mSend.setPadding(pad, pad, pad, pad);
        mSend.setOnClickListener(v -> send());
        root.addView(mSend);
        setContentView(root);
        open(mDir);
        updateSend();
    }

    private void open(File dir) {
        mDir = dir;
        mTitleBar.setTitle(dir.equals(mRoot) ? "选择文件" : dir.getName());
        File[] files = dir.listFiles(f -> !f.isHidden());
        mFiles.clear();
        if (files != null) mFiles.addAll(Arrays.asList(files));
        mFiles.sort(Comparator.comparing((File f) -> !f.isDirectory()).thenComparing(f -> f.getName().toLowerCase()));
        mAdapter.notifyDataSetChanged();
    }

    private void updateSend() {
        mSend.setEnabled(!mChosen.isEmpty());
        mSend.setText("发送(" + mChosen.size() + ")");
    }

    private void send() {
        ArrayList<FileInfo> result = new ArrayList<>();
        for (String path : mChosen) result.add(new FileInfo(path));
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(FILELISTDATA, result));
        finish();
    }

    @Override
    public void onBackPressed() {
        if (!mDir.equals(mRoot) && mDir.getParentFile() != null) open(mDir.getParentFile());
        else super.onBackPressed();
    }
}
