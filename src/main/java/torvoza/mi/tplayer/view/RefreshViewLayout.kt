/*
 * Wraps a pull-to-refresh layout around a RecyclerView and an EmptyView placeholder, and switches
 * between them as data arrives. Callers register page callbacks with setListeners, call
 * showLoadingState to start, and pass results back through setOrAddList. That method replaces the
 * list on the first page and appends on later pages. The placeholder appears whenever the adapter
 * has no items after setList, and tapping it retries.
 */
package torvoza.mi.tplayer.view

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.bean.AdapterItem
import ui.base.BaseAdapter2
import app.util.CollectionUtils
import app.binding2.RefreshListBinding
import com.common.data.bean.common.PageModel
import com.common.data.view.CompatRecyclerView
import com.common.data.view.MySmartRefreshLayout
import torvoza.mi.tplayer.R

/**
 * 刷新列表控件
 */
class RefreshViewLayout<T : AdapterItem?> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    styleAttr: Int = 0
) : FrameLayout(context, attrs, styleAttr) {
    private val binding: RefreshListBinding = RefreshListBinding.inflate(LayoutInflater.from(context), this, true)
    val recyclerView: CompatRecyclerView by lazy {
        binding.recyclerView
    }
    val emptyLayout: EmptyView by lazy {
        binding.emptyView
    }
    private val recyclerLayout: MySmartRefreshLayout by lazy {
        binding.refreshLayout
    }
    /**
     * Assigning the adapter has the same effect as setAdapter.
     */
    var adapter: BaseAdapter2<T>? = null
        /**
         * Renamed on the JVM because the default setter name would clash with the setAdapter
         * function below.
         */
        @JvmName("putAdapter") set(adapter) {
            // When the adapter reports that it has become empty, the placeholder comes back
            // through setList(null).
            adapter?.listener = object : BaseAdapter2.EmptyListener {
                override fun onEmpty() {
                    setList(null)
                }
            }
            field = adapter
            recyclerView.adapter = adapter
        }
    /**
     * True from construction until the first showLoadingState call, which uses the full-screen
     * loading placeholder only that one time.
     */
    private var firstLoad = false

    init {
        firstLoad = true
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.itemAnimator = null
        emptyLayout.setOnClickListener { refreshOrScrollToTop() }
    }

    fun setAdapter(adapter: BaseAdapter2<T>) {
        this.adapter = adapter
    }

    /**
     * 设置数据
     * @param models
     */
    fun setList(models: List<T>?) {
        recyclerLayout.visibility = VISIBLE
        adapter?.setItems(models)
        // Checks the adapter's count after the update rather than models, so both a null adapter
        // and an empty result show the placeholder.
        if ((adapter?.itemCount ?: 0) != 0) {
            emptyLayout.visibility = GONE
        } else {
            emptyLayout.show()
        }
        recyclerLayout.resetRefreshState(true)
    }

    fun setOrAddList(models: List<T>?) {
        if (isFirstPage) {
            setList(models)
            recyclerView.scrollToPosition(0)
        } else {
            addModels(models)
        }
    }

    /**
     * 添加数据
     * @param models
     */
    fun addModels(models: List<T>?) {
        recyclerLayout.visibility = VISIBLE
        adapter?.addItems(models)
        // setList always passes true, but this passes whether the appended page was empty.
        recyclerLayout.resetRefreshState(CollectionUtils.isEmpty(models))
    }

    /**
     * 显示加载中
     */
    fun showLoadingState() {
        if (firstLoad) {
            firstLoad = false
            //初始状态显示加载中
            emptyLayout.visibility = VISIBLE
            // show still checks the network, so when offline this displays the no-network
            // placeholder instead of the loading one. The list stays hidden, and onRefresh is
            // called directly rather than through the animated header.
            emptyLayout.show(R.drawable.pic_loading, "加载中")
            recyclerLayout.visibility = INVISIBLE
            recyclerLayout.onRefresh(recyclerLayout)
        } else {
            // 之后再显示加载中：下拉刷新头加载第一页
            recyclerLayout.autoRefresh()
        }
    }

    /**
     * 自动刷新
     */
    fun autoRefresh() {
        recyclerLayout.autoRefresh()
    }

    /**
     * 是否是第一页
     * @return
     */
    val isFirstPage: Boolean
        get() = recyclerLayout.pageMode.isFirstPage

    //刷新状态下不接受点击事件
    fun refreshOrScrollToTop() {
        if (recyclerLayout.refreshing) {
            return
        }
        // A tap on the placeholder retries. After the first load, showLoadingState refreshes through
        // the header.
        if (emptyLayout.visibility == VISIBLE) {
            emptyLayout.visibility = GONE
            recyclerLayout.resetRefreshState(true)
            showLoadingState()
            return
        }
        var position = 0
        when (val layoutManager = recyclerView.layoutManager) {
            is LinearLayoutManager -> {
                position = layoutManager.findFirstVisibleItemPosition()
            }

            is GridLayoutManager -> {
                position = layoutManager.findFirstVisibleItemPosition()
            }
        }
        // findFirstVisibleItemPosition returns -1 when no item is visible. A first visible item of
        // 5 scrolls back to the top, while 0 or -1 reloads the first page.
        if (position > 0) {
            recyclerView.scrollToPosition(0)
        } else {
            recyclerLayout.resetRefreshState(true)
            showLoadingState()
        }
    }

    fun finishRefresh() {
        recyclerLayout.finishRefresh()
    }

    fun setListeners(refreshListener: ((PageModel) -> Unit)?, loadMoreListener: ((PageModel) -> Unit)?) {
        recyclerLayout.refreshListener = refreshListener
        recyclerLayout.loadMoreListener = loadMoreListener
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        try {
            // An exception thrown while restoring saved state is printed and then swallowed
            // instead of propagating.
            super.onRestoreInstanceState(state)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
