/*
 * Shows a paged, refreshable list of dynamic posts that match a search keyword, and forwards
 * actions on each item to an injected presenter. The refresh layout calls loadData for both
 * refresh and load-more, passing a PageModel. loadData asks the presenter to search with the
 * current keyword, and the presenter answers through loadHomeDataSuccess, refreshView or
 * delDynamicSuccess. search stores a new keyword and refreshes only once views are initialized;
 * otherwise the first fragmentShow starts the load. Each adapter action callback maps to one
 * presenter call.
 */
package torvoza.mi.tplayer.ui.search.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.RefreshBinding
import app.ui.adapter.DynamicActionListener
import app.inject.search.fragment.HiltSearchDynamicFragment
import com.common.data.bean.DynamicBean
import com.common.data.bean.common.PageModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.decoration.PaddingItemDecoration
import app.presenter.DynamicListPresenter
import app.util.DisplayUtils
import torvoza.mi.tplayer.ui.adapter.DynamicItemAdapter

@AndroidEntryPoint
class SearchDynamicFragment : HiltSearchDynamicFragment<RefreshBinding, DynamicListPresenter>(), DynamicListPresenter.DynamicListView, DynamicActionListener {

    /**
     * Injected by Hilt, and createPresenter hands this same instance back, so list loading and
     * item actions go through one presenter.
     */
    @Inject
    lateinit var presenter: DynamicListPresenter
    /**
     * Sent with every search request. It starts empty, and search only replaces it when a
     * different value arrives.
     */
    private var searchKeyword = ""

    /**
     * Built lazily, so the activity given to the adapter is read on first use in initViews, once
     * the fragment is attached.
     */
    private val adapter by lazy {
        DynamicItemAdapter(this).apply {
            activity = this@SearchDynamicFragment.activity
        }
    }

    /**
     * Removes the row at pos from the adapter; onDelDynamic passes its row index to deleteDynamic
     * for this.
     */
    override fun delDynamicSuccess(pos: Int) {
        adapter.removeItem(pos)
    }

    // Layout containing the refresh list
    override fun getBindingLayoutId(): Int {
        return 2131493165
    }

    /**
     * Only the first showing triggers an automatic refresh, so later showings keep the list
     * already loaded.
     */
    override fun fragmentShow(isFirst: Boolean) {
        if(isFirst){
            binding.refreshLayout.autoRefresh()
        }
    }

    override fun initViews(view: View?) {

        // One function serves both pull-to-refresh and load-more; the PageModel tells it which
        // page to fetch.
        binding.refreshLayout.setListeners(::loadData, ::loadData)
        binding.refreshLayout.recyclerView.layoutManager =  LinearLayoutManager(context)
        // The same dimension is passed for both padding arguments.
        binding.refreshLayout.recyclerView.addItemDecoration(PaddingItemDecoration(DisplayUtils.getDimensionPixels(2131165364),DisplayUtils.getDimensionPixels(2131165364)))
        binding.refreshLayout.adapter = adapter
    }

    override fun loadData(pageModel: PageModel) {
        presenter.searchDynamics(pageModel.pageIndex,pageModel.pageSize, searchKeyword)
    }

    override fun loadHomeDataSuccess(result: List<DynamicBean>?) {
        binding.refreshLayout.setOrAddList(result)
    }

    override fun refreshView() {
        binding.refreshLayout.adapter?.notifyDataSetChanged()
    }

    /**
     * Example: with keyword "a", search("a") returns without reloading, while search("b") stores
     * "b" and refreshes if views exist. If views do not exist yet, the stored keyword is used when
     * the first fragmentShow calls autoRefresh.
     */
    override fun search(searchKey: String) {
        if(searchKeyword == searchKey){
            return
        }
        this.searchKeyword = searchKey
        if(isInit){
            binding.refreshLayout.autoRefresh()
        }
    }

    override fun createPresenter() = presenter

    override fun onPraiseDynamic(index: Int, data: DynamicBean) {
        // Passes the item's current isLike state along with its cId and userId.
        presenter.praiseDynamic(data.cId,data.userId,data.isLike)
    }

    override fun onDelDynamic(index: Int, data: DynamicBean) {
        presenter.deleteDynamic(data.cId, index)
    }

    override fun onPullTop(index: Int, data: DynamicBean,isPull: Boolean) {
        // The row index is not sent; only cId and the isPull flag reach the presenter.
        presenter.pullTop(data.cId, isPull)
    }

    override fun onCaseDynamic(index: Int, data: DynamicBean) {
        presenter.followUser(data.userId,data.attention)
    }

    override fun onReportDynamic(index: Int, data: DynamicBean) {
        presenter.reportDynamic(data.cId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
