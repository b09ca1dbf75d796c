// Stand-in for Matisse's picker screen (not served): lists the device's images (and videos, when the
// settings allow them) from the MediaStore in a grid, lets the user pick up to maxSelectable of them
// through the set filters, optionally take a photo, and returns the picked uris and paths.
package com.zhihu.matisse.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.internal.ui.SelectedPreviewActivity;
import com.zhihu.matisse.internal.utils.PhotoMetadataUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Unlike Matisse's picker, one grid holds every matching image and video with no album switcher or
 * original-size toggle, and the result carries no original-size flag.
 */
public class MatisseActivity extends AppCompatActivity {
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    private static final int REQUEST_CODE_PREVIEW = 23;
    private static final int REQUEST_CODE_CAPTURE = 24;
    private static final String STATE_CAPTURE_PATH = "state_capture_path";

    private SelectionSpec mSpec;
    private final List<Item> mItems = new ArrayList<>();
    private ArrayList<Item> mSelected = new ArrayList<>();
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter = new MediaAdapter();
    private TextView mPreviewButton;
    private TextView mApplyButton;
    private String mCapturePath;
    private Uri mCaptureUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mSpec = SelectionSpec.getInstance();
        if (mSpec.themeId != 0) setTheme(mSpec.themeId);
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            ArrayList<Item> saved = savedInstanceState.getParcelableArrayList(SelectedPreviewActivity.STATE_SELECTION);
            if (saved != null) mSelected = saved;
            mCapturePath = savedInstanceState.getString(STATE_CAPTURE_PATH);
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        RecyclerView grid = new RecyclerView(this);
        grid.setLayoutManager(new GridLayoutManager(this, mSpec.spanCount));
        grid.setAdapter(mAdapter);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(this);
        mPreviewButton = barButton("预览", Gravity.START);
        mApplyButton = barButton("使用", Gravity.END);
        bar.addView(mPreviewButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(mApplyButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);
        setContentView(root);

        mPreviewButton.setOnClickListener(v -> preview(mSelected));
        mApplyButton.setOnClickListener(v -> finishWith(mSelected));
        updateBar();
        new Thread(this::loadMedia, "matisse-media").start();
    }

    private TextView barButton(String text, int gravity) {
        TextView button = new TextView(this);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad, pad, pad);
        button.setGravity(gravity);
        button.setText(text);
        return button;
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList(SelectedPreviewActivity.STATE_SELECTION, mSelected);
        outState.putString(STATE_CAPTURE_PATH, mCapturePath);
    }

    // Newest first, off the main thread; only the types of the settings are kept.
    private void loadMedia() {
        String type = MediaStore.Files.FileColumns.MEDIA_TYPE;
        String selection = mSpec.showSingleMediaType && mSpec.onlyShowImages()
                ? type + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
                : "(" + type + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE + " OR " + type + "="
                + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO + ")";
        List<Item> found = new ArrayList<>();
        try (Cursor cursor = getContentResolver().query(MediaStore.Files.getContentUri("external"),
                new String[]{MediaStore.Files.FileColumns._ID, MediaStore.MediaColumns.MIME_TYPE,
                        MediaStore.MediaColumns.SIZE, "duration"},
                selection + " AND " + MediaStore.MediaColumns.SIZE + ">0", null,
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                Item item = Item.valueOf(cursor);
                for (MimeType mimeType : mSpec.mimeTypeSet) {
                    if (mimeType.matches(item.mimeType)) {
                        found.add(item);
                        break;
                    }
                }
            }
        } catch (RuntimeException e) {
            runOnUiThread(() -> Toast.makeText(this, "无法读取相册", Toast.LENGTH_SHORT).show());
        }
        runOnUiThread(() -> {
            mItems.clear();
            mItems.addAll(found);
            mAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Unlike Matisse, nothing here stops images and videos being picked together.
     */
    private void toggle(Item item) {
        if (!mSelected.remove(item)) {
            if (mSelected.size() >= mSpec.maxSelectable) {
                IncapableCause.handleCause(this, new IncapableCause("最多只能选择 " + mSpec.maxSelectable + " 个文件"));
                return;
            }
            for (Filter filter : mSpec.filters) {
                IncapableCause cause = filter.filter(this, item);
                if (cause != null) {
                    IncapableCause.handleCause(this, cause);
                    return;
                }
            }
            mSelected.add(item);
        }
        mAdapter.notifyDataSetChanged();
        updateBar();
        if (mSpec.onSelectedListener != null) mSpec.onSelectedListener.onSelected(uris(mSelected), paths(mSelected));
    }

    private void updateBar() {
        mPreviewButton.setEnabled(!mSelected.isEmpty());
        mApplyButton.setEnabled(!mSelected.isEmpty());
        mApplyButton.setText(mSelected.isEmpty() ? "使用" : "使用(" + mSelected.size() + ")");
    }

    private ArrayList<Uri> uris(List<Item> items) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (Item item : items) uris.add(item.getContentUri());
        return uris;
    }

    private ArrayList<String> paths(List<Item> items) {
        ArrayList<String> paths = new ArrayList<>();
        for (Item item : items) paths.add(PhotoMetadataUtils.getPath(getContentResolver(), item.getContentUri()));
        return paths;
    }

    private void finishWith(List<Item> items) {
        finishWith(uris(items), paths(items));
    }

    private void finishWith(ArrayList<Uri> uris, ArrayList<String> paths) {
        Intent result = new Intent();
        result.putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, uris);
        result.putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, paths);
        setResult(RESULT_OK, result);
        finish();
    }

    private void preview(List<Item> items) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(SelectedPreviewActivity.STATE_SELECTION, new ArrayList<>(items));
        Intent intent = new Intent(this, SelectedPreviewActivity.class);
        intent.putExtra(SelectedPreviewActivity.EXTRA_DEFAULT_BUNDLE, bundle);
        startActivityForResult(intent, REQUEST_CODE_PREVIEW);
    }

    private void capture() {
        // Unlike Matisse, which throws this in onCreate when capture is on, this stub throws only
        // when the camera cell is tapped.
        if (mSpec.captureStrategy == null) throw new RuntimeException("Don't forget to set CaptureStrategy.");
        File dir = mSpec.captureStrategy.isPublic
                ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                : getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) return;
        dir.mkdirs();
        File file = new File(dir, "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg");
        mCapturePath = file.getAbsolutePath();
        mCaptureUri = FileProvider.getUriForFile(this, mSpec.captureStrategy.authority, file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, mCaptureUri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQUEST_CODE_CAPTURE);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
        }
    }

    // A photo just taken is the result at once.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CAPTURE && resultCode == RESULT_OK && mCapturePath != null) {
            MediaScannerConnection.scanFile(this, new String[]{mCapturePath}, null, null);
            Uri uri = mCaptureUri != null ? mCaptureUri
                    : FileProvider.getUriForFile(this, mSpec.captureStrategy.authority, new File(mCapturePath));
            finishWith(new ArrayList<>(Collections.singletonList(uri)),
                    new ArrayList<>(Collections.singletonList(mCapturePath)));
        }
    }

    private class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return mItems.size() + (mSpec.capture ? 1 : 0);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            FrameLayout cell = new FrameLayout(parent.getContext()) {
                @Override
                protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    super.onMeasure(widthMeasureSpec, widthMeasureSpec); // square cells
                }
            };
            int margin = (int) (2 * getResources().getDisplayMetrics().density);
            ImageView thumb = new ImageView(parent.getContext());
            thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            lp.setMargins(margin, margin, margin, margin);
            cell.addView(thumb, lp);
            TextView info = new TextView(parent.getContext());
            info.setTextColor(Color.WHITE);
            info.setShadowLayer(2, 0, 0, Color.BLACK);
            cell.addView(info, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.START));
            TextView mark = new TextView(parent.getContext());
            mark.setGravity(Gravity.CENTER);
            mark.setTextColor(Color.WHITE);
            int size = (int) (28 * getResources().getDisplayMetrics().density);
            cell.addView(mark, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            FrameLayout cell = (FrameLayout) holder.itemView;
            ImageView thumb = (ImageView) cell.getChildAt(0);
            TextView info = (TextView) cell.getChildAt(1);
            TextView mark = (TextView) cell.getChildAt(2);
            if (mSpec.capture && position == 0) {
                thumb.setImageDrawable(new ColorDrawable(Color.DKGRAY));
                info.setText("拍照");
                mark.setVisibility(View.GONE);
                cell.setOnClickListener(v -> capture());
                return;
            }
            Item item = mItems.get(position - (mSpec.capture ? 1 : 0));
            int resize = (int) (getResources().getDisplayMetrics().widthPixels / mSpec.spanCount * mSpec.thumbnailScale);
            mSpec.imageEngine.loadThumbnail(MatisseActivity.this, resize, new ColorDrawable(Color.LTGRAY), thumb, item.getContentUri());
            info.setText(item.isVideo() ? String.format(Locale.US, "%d:%02d", item.duration / 60000, item.duration / 1000 % 60)
                    : item.isGif() ? "GIF" : "");
            int index = mSelected.indexOf(item);
            mark.setVisibility(View.VISIBLE);
            mark.setText(index < 0 ? "" : mSpec.countable ? String.valueOf(index + 1) : "✓");
            mark.setBackgroundColor(index < 0 ? 0x66000000 : 0xff1e8ae8);
            mark.setOnClickListener(v -> toggle(item));
            // Unlike Matisse, which pages through the whole album from the tapped item, the
            // preview here shows this one item only.
            cell.setOnClickListener(v -> {
                if (mSpec.showPreview) preview(Collections.singletonList(item));
                else toggle(item);
            });
        }
    }
}
