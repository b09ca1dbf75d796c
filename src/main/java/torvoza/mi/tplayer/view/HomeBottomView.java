/*
 * A bottom-bar item that inflates its own layout into this LinearLayout and reads icons, text
 * colors, a title and the starting selected state from styleable attributes. It then shows either
 * the selected or the normal icon and color pair. select and deselect flip the selected flag and
 * reapply the matching style only when the state really changes. updateBadge chooses between a
 * numeric count badge and a plain dot, and setUnReadCount is the count-only shortcut.
 */
package torvoza.mi.tplayer.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.util.TextFormatter;

import torvoza.mi.tplayer.R;

/**
 * 底部
 */
public class HomeBottomView extends LinearLayout {
    /**
     * Resource ids and colors of 0 mean unset; the apply*Style methods hide the icon or title
     * instead of using them.
     */
    public int selectedIconRes;
    public int normalIconRes;
    public int selectedTextColor;
    public int normalTextColor;
    public String title;
    public boolean selected;
    public TextView titleView, dotView, countView;
    public ImageView iconView;

    public HomeBottomView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeBottomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The numbers passed to the getters below are indices into this styleable array.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.HomeBottomView, defStyleAttr, 0);

        // If reading a value throws, the remaining fields keep their defaults (0, null, false);
        // the finally block recycles the array in every case.
        try {
            selectedIconRes = array.getResourceId(1, 0);
            normalIconRes = array.getResourceId(4, 0);
            selectedTextColor = array.getColor(2, 0);
            normalTextColor = array.getColor(5, 0);
            title = array.getString(3);
            selected = array.getBoolean(0, false);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            array.recycle();
        }

        // Inflating with this as the root attaches the layout's children here, so the findViewById
        // calls below search this view.
        View view = LayoutInflater.from(context).inflate(2131493201, this);
        titleView = view.findViewById(R.id.tv);
        iconView = view.findViewById(R.id.iv);
        dotView = view.findViewById(R.id.vDot);
        countView = view.findViewById(R.id.tvCount);

        // Runs only after the views are found, because setTitle writes to titleView.
        setTitle(title);

        if (selected) {
            applySelectedStyle();
        } else {
            applyNormalStyle();
        }
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        titleView.setText(title);
    }

    public void setUnReadCount(int count) {
        this.updateBadge(count, false);
    }

    public void updateBadge(int count, boolean dot) {
        // A count takes priority over the dot: count 3 with dot true shows "3" and hides the dot,
        // while count 0 with dot true shows only the dot; negative counts act like 0.
        if (count > 0) {
            dotView.setVisibility(GONE);
            countView.setVisibility(VISIBLE);
            countView.setText(TextFormatter.formatBadgeCount(count));
        } else {
            countView.setVisibility(GONE);
            dotView.setVisibility(dot ? VISIBLE : GONE);
        }
    }

    public void select() {
        if (selected)
            return;
        selected = true;
        applySelectedStyle();
    }

    public void deselect() {
        if (!selected)
            return;
        selected = false;
        applyNormalStyle();
    }

    public final void applySelectedStyle() {
        if (selectedIconRes != 0) {
            iconView.setImageResource(selectedIconRes);
            iconView.setVisibility(VISIBLE);
        } else {
            iconView.setVisibility(GONE);
        }
        // A text color of exactly 0 counts as unset, so the title is hidden rather than drawn
        // transparent.
        if (selectedTextColor != 0) {
            titleView.setTextColor(selectedTextColor);
            titleView.setVisibility(VISIBLE);
        } else {
            titleView.setVisibility(GONE);
        }
    }

    public final void applyNormalStyle() {
        if (normalIconRes != 0) {
            iconView.setImageResource(normalIconRes);
            iconView.setVisibility(VISIBLE);
        } else {
            iconView.setVisibility(GONE);
        }
        if (normalTextColor != 0) {
            titleView.setTextColor(normalTextColor);
            titleView.setVisibility(VISIBLE);
        } else {
            titleView.setVisibility(GONE);
        }
    }
}
