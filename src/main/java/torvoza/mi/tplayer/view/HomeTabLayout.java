/*
 * A TabLayout that listens to its own selection changes and, on each selection, restyles every tab
 * through a custom view holding two text views. The selected tab shows one text view and the
 * others show the second one, each with the title at the tab's index in titleList. The constructor
 * makes the ripple transparent and replaces the indicator drawable. titleList must have at least
 * getTabCount entries before any tab is selected, because titles are read by index.
 */
package torvoza.mi.tplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.zxt.dlna.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义 TabLayout，去除选中背景点击效果，封装 tab 文字的显示和隐藏
 */
public class HomeTabLayout extends TabLayout implements TabLayout.OnTabSelectedListener {
    /**
     * Titles by tab position; setTitleList replaces this reference rather than copying the list.
     */
    public List<String> titleList = new ArrayList<>();

    public HomeTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setTabRippleColorResource(R.color.transparent);
        setSelectedTabIndicator(2131231175);
        addOnTabSelectedListener(this);
    }

    @Override
    public void onTabReselected(Tab tab) {

    }

    // 遍历所有 tab，按是否选中设置文字样式
    @Override
    public void onTabSelected(Tab tab) {

        // Every tab is restyled, not just the newly selected one, so the previously selected tab
        // switches back to its normal text.
        for (int i = 0; i < getTabCount(); i++) {
            Tab child = getTabAt(i);

            if (child == null) {
                continue;
            }

            // The custom view is created once per tab; its tag keeps the TabHolder that later
            // selections reuse.
            if (child.getCustomView() == null) {
                // 先为 tab 增加一个自定义 view
                View view = LayoutInflater.from(getContext()).inflate(2131493057, null, false);
                view.setTag(new TabHolder(view, ""));
                child.setCustomView(view);
            }

            // 根据是否选中设置对应的样式
            TabHolder holder = (TabHolder) child.getCustomView().getTag();

            // A tab whose custom view carries no tag is skipped.
            if (holder == null)
                continue;

            if (child.isSelected()) {
                holder.showSelected(titleList.get(i));
            } else {
                holder.showNormal(titleList.get(i));
            }
        }
    }

    @Override
    public void onTabUnselected(Tab tab) {

    }

    public void setTitleList(List<String> titleList) {
        this.titleList = titleList;
    }

    // tab 自定义 view 中选中与未选中的文字
    public class TabHolder {
        public TextView selectedText;
        public TextView normalText;

        public TabHolder(View view, String text) {
            selectedText = view.findViewById(R.id.tvSelected);
            selectedText.setText(text);
            normalText = view.findViewById(R.id.tvNormal);
            normalText.setText(text);
        }

        public void showSelected(String text) {
            selectedText.setVisibility(View.VISIBLE);
            selectedText.setText(text);
            normalText.setVisibility(View.GONE);
        }

        public void showNormal(String text) {
            normalText.setVisibility(View.VISIBLE);
            normalText.setText(text);
            selectedText.setVisibility(View.GONE);
        }
    }
}
