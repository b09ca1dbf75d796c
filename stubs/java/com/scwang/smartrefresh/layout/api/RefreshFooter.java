// Stand-in for SmartRefreshLayout 1.x (not served): the view below the content that a pull-up reveals.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
    boolean setNoMoreData(boolean noMoreData);
}
