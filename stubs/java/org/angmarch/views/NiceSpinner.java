// Stand-in for nice-spinner (not served): a text that shows the selected entry and, when tapped,
// drops down the list of entries to choose from.
package org.angmarch.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class NiceSpinner extends TextView {
    private final List<Object> mItems = new ArrayList<>();
    private int mSelectedIndex;

    public NiceSpinner(Context context) {
        this(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> showDropDown());
    }

    public <T> void attachDataSource(List<T> dataset) {
        mItems.clear();
        mItems.addAll(dataset);
        setSelectedIndex(0);
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    public void setSelectedIndex(int position) {
        if (position < 0 || position >= mItems.size()) return;
        mSelectedIndex = position;
        setText(String.valueOf(mItems.get(position)));
    }

    private void showDropDown() {
        if (mItems.isEmpty()) return;
        ListPopupWindow popup = new ListPopupWindow(getContext());
        popup.setAnchorView(this);
        // Every entry is listed in this stub, the selected one too, whereas nice-spinner's own
        // dropdown leaves the selected entry out.
        popup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, mItems));
        popup.setOnItemClickListener((parent, view, position, id) -> {
            setSelectedIndex(position);
            popup.dismiss();
        });
        popup.show();
    }
}
