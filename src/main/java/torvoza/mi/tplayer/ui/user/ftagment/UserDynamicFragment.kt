/*
 * Shows one user's dynamics as a paged, refreshable list inside a RefreshBinding layout. Both
 * pull-to-refresh and load-more call loadData with a PageModel, which asks DynamicListPresenter
 * for that page of the user's items. The presenter hands results back through loadHomeDataSuccess,
 * which sets or appends the list, and through refreshView, which ends the refresh. Item actions
 * from DynamicItemAdapter are forwarded to the presenter with the item's cId and its list index.
 */
package torvoza.mi.tplayer.ui.user.ftagment

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.common.data.bean.DynamicBean
import com.common.data.bean.UserBean
import com.common.data.bean.common.PageModel

import app.binding2.RefreshBinding
import app.decoration.PaddingItemDecoration
import app.presenter.DynamicListPresenter
import app.user.fragment.inject.HiltFragmentBase
import app.util.DisplayUtils

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import torvoza.mi.tplayer.R
import app.ui.adapter.DynamicActionListener
import torvoza.mi.tplayer.ui.adapter.DynamicItemAdapter

@AndroidEntryPoint
class UserDynamicFragment : HiltFragmentBase<RefreshBinding, DynamicListPresenter>(), DynamicListPresenter.DynamicListView, DynamicActionListener {
    @Inject
    lateinit var presenter: DynamicListPresenter

    /**
     * Read from the fragment arguments under "userBean" on first use. It throws if the argument is
     * missing.
     */
    val userBean: UserBean by lazy {
        arguments?.getSerializable("userBean") as UserBean
    }

    override fun getBindingLayoutId(): Int {
        return R.layout.refresh_view
    }

    /**
     * Created on first use with this fragment as its action listener, and given the host activity
     * that exists at that moment.
     */
    val adapter: DynamicItemAdapter by lazy {
        DynamicItemAdapter(this).apply {
            activity = this@UserDynamicFragment.activity
        }
    }

    override fun initViews(view: View?) {
        // The same function serves refresh and load-more; only the PageModel's index and size tell
        // the presenter which page to load.
        binding.refreshLayout.setListeners(::loadData, ::loadData)
        binding.refreshLayout.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.refreshLayout.recyclerView.addItemDecoration(
            PaddingItemDecoration(
                DisplayUtils.getDimensionPixels(R.dimen.dynamic_comment_icon_size),
                DisplayUtils.getDimensionPixels(R.dimen.dynamic_comment_icon_size)
            )
        )
        binding.refreshLayout.adapter = adapter
    }

    override fun fragmentShow(isFirst: Boolean) {
        if (isFirst) {
            // The loading state appears only on the first show. Later shows keep whatever list is
            // already displayed.
            binding.refreshLayout.showLoadingState()
        }
    }

    override fun createPresenter(): DynamicListPresenter {
        return presenter
    }

    override fun loadData(pageModel: PageModel) {
        presenter.loadUserDynamics(userBean.userId, pageModel.pageIndex, pageModel.pageSize)
    }

    /**
     * pos is the index that onDelDynamic passed to deleteDynamic, so the adapter removes the row
     * that was tapped.
     */
    override fun delDynamicSuccess(pos: Int) {
        adapter.removeItem(pos)
    }

    override fun loadHomeDataSuccess(result: List<DynamicBean>?) {
        binding.refreshLayout.setOrAddList(result)
    }

    override fun onCaseDynamic(index: Int, data: DynamicBean) {
        // Passes the item's current attention value along with its author id.
        presenter.followUser(data.userId, data.attention)
    }

    override fun onDelDynamic(index: Int, data: DynamicBean) {
        presenter.deleteDynamic(data.cId, index)
    }

    override fun onPraiseDynamic(index: Int, data: DynamicBean) {
        presenter.praiseDynamic(data.cId, data.userId, data.isLike)
    }

    override fun onPullTop(index: Int, data: DynamicBean, isPull: Boolean) {
        presenter.pullTop(data.cId, isPull)
    }

    override fun onReportDynamic(index: Int, data: DynamicBean) {
        presenter.reportDynamic(data.cId)
    }

    override fun refreshView() {
        binding.refreshLayout.finishRefresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
