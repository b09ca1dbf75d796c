// Stand-in for SmartRefreshLayout 1.x (not served): what a header or footer view shows for each state.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import androidx.annotation.ColorInt;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshInternal {
    View getView();

    void setPrimaryColors(@ColorInt int... colors);

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);

    /** Returns how long (ms) the finished state stays visible before the view closes. */
    int onFinish(RefreshLayout refreshLayout, boolean success);
}
