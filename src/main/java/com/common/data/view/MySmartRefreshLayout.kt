/*
 * Wraps SmartRefreshLayout so that pull-to-refresh and load-more are on only while a Kotlin
 * callback is assigned, with both callbacks getting the same PageModel. The layout registers
 * itself as its own refresh and load-more listener. onRefresh calls pageMode.onRefresh and
 * onLoadMore calls nextPageIndex before invoking the callback. autoRefresh sets refreshing to
 * true, and resetRefreshState closes any open header or footer, sets it back to false and forces
 * the state to None.
 */
package com.common.data.view

import android.content.Context
import android.util.AttributeSet
import com.common.data.bean.common.PageModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class MySmartRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SmartRefreshLayout(context, attrs), OnRefreshListener, OnLoadMoreListener {

    init {
        setEnableRefresh(false)
        setEnableLoadMore(false)
        MyClassicsHeader(context, attrs).let {
            setRefreshHeader(it)
        }
        MyClassicsFooter(context, attrs).let {
            setRefreshFooter(it)
        }
    }

    val pageMode: PageModel by lazy {
        PageModel()
    }

    // 结束正在进行的刷新或加载，并将状态重置为 None
    fun resetRefreshState(isReset: Boolean) {
        if (state.isFooter && state.isOpening) {
            // With isReset false, the footer finishes as having no more data; with true, loading
            // more stays possible.
            finishLoadMore(0, true, !isReset)
        }
        if (state.isHeader && state.isOpening) {
            finishRefresh()
        }
        // Set directly, so the state ends at None even when neither branch above ran.
        mState = RefreshState.None
        refreshing = false
    }

    var refreshListener: ((pageModel: PageModel) -> Unit)? = null
        set(value) {
            // Assigning null turns refresh off again but keeps this layout as the listener.
            field = value
            if (field != null) {
                setEnableRefresh(true)
                setOnRefreshListener(this)
            } else {
                setEnableRefresh(false)
            }
        }

    var refreshing = false

    var loadMoreListener: ((pageModel: PageModel) -> Unit)? = null
        set(value) {
            field = value
            if (field != null) {
                setEnableLoadMore(true)
                setOnLoadMoreListener(this)
            } else {
                setEnableLoadMore(false)
            }
        }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        pageMode.nextPageIndex()
        loadMoreListener?.invoke(pageMode)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageMode.onRefresh()
        refreshListener?.invoke(pageMode)
    }

    /**
     * Marks refreshing before the library starts the refresh.
     */
    override fun autoRefresh(): Boolean {
        refreshing = true
        return super.autoRefresh()
    }
}
