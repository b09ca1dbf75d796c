// Stand-in for antiless's TabLayout (not served; a copy of the support TabLayout that exposes its
// tabs): material's TabLayout, each tab shown by a TextView of its own that mTabs exposes, so callers
// can size each tab's text and the size stays (material resizes only its own tab texts).
package com.antiless.support.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

public class TabLayout extends com.google.android.material.tabs.TabLayout {
    public static class TabView {
        public final TextView mTextView;

        TabView(TextView textView) {
            mTextView = textView;
        }
    }

    public static class Tab {
        public final TabView mView;

        Tab(TabView view) {
            mView = view;
        }
    }

    public final ArrayList<Tab> mTabs = new ArrayList<>();

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addTab(@NonNull com.google.android.material.tabs.TabLayout.Tab tab, int position, boolean setSelected) {
        TextView text = new TextView(getContext());
        text.setId(android.R.id.text1);
        text.setGravity(Gravity.CENTER);
        text.setSingleLine(true);
        if (getTabTextColors() != null) text.setTextColor(getTabTextColors());
        tab.setCustomView(text);
        super.addTab(tab, position, setSelected);
        mTabs.add(position, new Tab(new TabView(text)));
    }

    @Override
    public void removeTabAt(int position) {
        super.removeTabAt(position);
        if (mTabs != null && position < mTabs.size()) mTabs.remove(position);
    }

    @Override
    public void removeAllTabs() {
        super.removeAllTabs();
        if (mTabs != null) mTabs.clear();
    }

    @Override
    public void setTabTextColors(@Nullable ColorStateList textColor) {
        super.setTabTextColors(textColor);
        if (mTabs == null || textColor == null) return;
        for (Tab tab : mTabs) tab.mView.mTextView.setTextColor(textColor);
    }
}
