/*
 * Turns FlowLayout items into toggles: its own item click listener flips the tag's selected state
 * and its alpha. The selection lives only in each child's selected flag, which
 * getSelectedTagPositions scans in child order.
 */
package torvoza.mi.tplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Tags in a flow that the user can tick on and off, at most maximumSelectionCount at a time (0:
 * no limit). A ticked tag is drawn selected; the listener hears every change.
 */
public class TagLayout extends FlowLayout {

    public interface OnSelectChangeListener {
        void onSelectChange(TextView tagView, int position, boolean isSelect);
    }

    private int maximumSelectionCount;
    private OnSelectChangeListener onSelectChangeListener;

    public TagLayout(Context context) {
        this(context, null);
    }

    public TagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // These are set before any tag is added, because FlowLayout reads padding and margins only
        // when it creates an item.
        setItemPadding(20, 8, 20, 8);
        setItemMargin(8, 8, 8, 8);
        setOnItemClickListener((position, view) -> {
            boolean select = !view.isSelected();
            // At the limit only new selections are refused: with a limit of 3 and 3 tags ticked,
            // tapping a fourth does nothing, but tapping a ticked one unticks it.
            if (select && maximumSelectionCount > 0 && getSelectedTagPositions().size() >= maximumSelectionCount) {
                return;
            }
            view.setSelected(select);
            view.setAlpha(select ? 1f : 0.5f);
            // The listener is called only when the state has actually changed.
            if (onSelectChangeListener != null) onSelectChangeListener.onSelectChange(view, position, select);
        });
    }

    public void setTags(String[] tags) {
        // Replacing the tags drops any selection; the new tags start unticked at half alpha.
        removeAllViews();
        for (String tag : tags) {
            addItem(tag);
            getChildAt(getChildCount() - 1).setAlpha(0.5f);
        }
    }

    public void setMaximumSelectionCount(int count) {
        maximumSelectionCount = count;
    }

    public void setOnSelectChangeListener(OnSelectChangeListener listener) {
        onSelectChangeListener = listener;
    }

    public List<Integer> getSelectedTagPositions() {
        List<Integer> positions = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) positions.add(i);
        }
        return positions;
    }
}
