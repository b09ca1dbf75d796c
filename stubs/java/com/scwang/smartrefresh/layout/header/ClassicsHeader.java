// Stand-in for SmartRefreshLayout 1.x (not served): the classic pull-down header with its texts.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

/**
 * Unlike the library's ClassicsHeader, this one shows no arrow and no last-update time, only the
 * spinner and one line of state text.
 */
public class ClassicsHeader extends InternalClassics implements RefreshHeader {
    public static String REFRESH_HEADER_PULLING = "下拉可以刷新";
    public static String REFRESH_HEADER_REFRESHING = "正在刷新...";
    public static String REFRESH_HEADER_RELEASE = "释放立即刷新";
    public static String REFRESH_HEADER_FINISH = "刷新完成";
    public static String REFRESH_HEADER_FAILED = "刷新失败";

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        showText(REFRESH_HEADER_PULLING, false);
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case None:
            case PullDownToRefresh:
                showText(REFRESH_HEADER_PULLING, false);
                break;
            case ReleaseToRefresh:
                showText(REFRESH_HEADER_RELEASE, false);
                break;
            case RefreshReleased:
            case Refreshing:
                showText(REFRESH_HEADER_REFRESHING, true);
                break;
            default:
                break;
        }
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        showText(success ? REFRESH_HEADER_FINISH : REFRESH_HEADER_FAILED, false);
        return mFinishDuration;
    }
}
