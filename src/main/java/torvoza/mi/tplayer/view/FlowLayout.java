/*
 * Lays out text items in rows and starts a new row when the next item would pass the available
 * width. addItem builds each TextView from the current style fields, so the style setters affect
 * only items added after them. onMeasure and onLayout walk the children with the same wrap rule:
 * one sizes the group and the other places each child. Both skip GONE children.
 */
package torvoza.mi.tplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式标签：文字标签从左到右排，放不下就换行
 */
public class FlowLayout extends ViewGroup {
    public interface OnItemClickListener {
        void onItemClick(int position, TextView view);

        default void onItemLongClick(int position, TextView view) {
        }

        default void onItemSelected(int position, TextView view) {
        }
    }

    private int itemTextColor = 0xFF333333;
    private int itemTextSize = 14;
    private int itemBackgroundResource;
    /**
     * Both arrays hold left, top, right and bottom in pixels; this layout adds the margins around
     * each item itself rather than through layout params.
     */
    private final int[] itemMargin = new int[4];
    private final int[] itemPadding = new int[4];
    private OnItemClickListener listener;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getItemTextColor() {
        return itemTextColor;
    }

    public void setItemTextColor(int color) {
        itemTextColor = color;
    }

    public int getItemTextSize() {
        return itemTextSize;
    }

    /** 单位sp */
    public void setItemTextSize(int size) {
        itemTextSize = size;
    }

    public int getItemBackgroundResource() {
        return itemBackgroundResource;
    }

    public void setItemBackgroundResource(int resId) {
        itemBackgroundResource = resId;
    }

    public void setItemMargin(int left, int top, int right, int bottom) {
        itemMargin[0] = left;
        itemMargin[1] = top;
        itemMargin[2] = right;
        itemMargin[3] = bottom;
    }

    public void setItemPadding(int left, int top, int right, int bottom) {
        itemPadding[0] = left;
        itemPadding[1] = top;
        itemPadding[2] = right;
        itemPadding[3] = bottom;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void addItem(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(itemTextColor);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, itemTextSize);
        view.setPadding(itemPadding[0], itemPadding[1], itemPadding[2], itemPadding[3]);
        if (itemBackgroundResource != 0) {
            view.setBackgroundResource(itemBackgroundResource);
        }
        view.setOnClickListener(v -> {
            // The index is looked up at click time, so it stays correct after items before this
            // one are removed.
            if (listener != null) listener.onItemClick(indexOfChild(v), (TextView) v);
        });
        view.setOnLongClickListener(v -> {
            if (listener != null) listener.onItemLongClick(indexOfChild(v), (TextView) v);
            // The long press counts as handled only when a listener is set.
            return listener != null;
        });
        addView(view);
    }

    public void addTag(String text) {
        addItem(text);
    }

    public void removeItem(int position) {
        removeViewAt(position);
    }

    /** 各标签的文字 */
    public List<String> getValueList() {
        List<String> values = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            // Every child is cast to TextView, so only items added through addItem belong in this
            // group.
            values.add(((TextView) getChildAt(i)).getText().toString());
        }
        return values;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This is the width left for items: a 320 px spec with 10 px of padding on each side
        // leaves 300.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // When the width is UNSPECIFIED nothing wraps, and all items form one row.
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int x = 0, y = 0, lineHeight = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // measureChild subtracts this group's padding from the spec; items get default
            // wrap-content params from addView.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth() + itemMargin[0] + itemMargin[2];
            int h = child.getMeasuredHeight() + itemMargin[1] + itemMargin[3];
            // A row wraps only when it is not empty, so an item wider than the row sits alone on
            // it. With maxWidth 300 and items 120 wide, the third item starts at x 240, and 360 >
            // 300 moves it to a new row.
            if (bounded && x > 0 && x + w > maxWidth) {
                x = 0;
                y += lineHeight;
                lineHeight = 0;
            }
            x += w;
            // widest keeps the longest row, so a wrap_content group shrinks to it: 240 in the
            // example above.
            widest = Math.max(widest, x);
            lineHeight = Math.max(lineHeight, h);
        }
        int width = resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        // The total height is the finished rows plus the height of the last row.
        int height = resolveSize(y + lineHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth() + itemMargin[0] + itemMargin[2];
            int h = child.getMeasuredHeight() + itemMargin[1] + itemMargin[3];
            // This is the same rule as in onMeasure but uses the final width, so the rows match
            // the measured height when that width equals the measured one.
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += lineHeight;
                lineHeight = 0;
            }
            // Each child sits inside its margin box: the left margin past x and the top margin
            // below the top of the row.
            int left = getPaddingLeft() + x + itemMargin[0], top = getPaddingTop() + y + itemMargin[1];
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
