package torvoza.mi.tplayer.ui.home.fragment

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import app.binding2.RefreshBinding
import app.ui.adapter.DynamicActionListener
import ui.base2.BaseBindingFragment

import com.common.data.BaseApp
import com.common.data.bean.DynamicBean
import com.common.data.bean.common.PageModel

import app.decoration.PaddingItemDecoration
import app.data.api.DynamicRepository
import app.presenter.DynamicListPresenter
import app.net.ApiClient
import app.util.DisplayUtils

import torvoza.mi.tplayer.R
import torvoza.mi.tplayer.ui.adapter.DynamicItemAdapter

class DynamicFragment : BaseBindingFragment<RefreshBinding, DynamicListPresenter>(), DynamicListPresenter.DynamicListView, DynamicActionListener {
    val presenter by lazy { DynamicListPresenter(DynamicRepository(ApiClient.getInstance().getApi(), BaseApp.getInstance())) }
    var isAllUser = true

    private val adapter : DynamicItemAdapter by lazy { DynamicItemAdapter(this).apply {
        activity = this@DynamicFragment.activity
    } }

    override fun createPresenter(): DynamicListPresenter {
        return presenter
    }

    override fun getBindingLayoutId(): Int {
        return R.layout.refresh_view
    }

    override fun fragmentShow(isFirst: Boolean) {
        if(isFirst) {
            binding.refreshLayout.showLoadingState()
        }
    }

    override fun initViews(view: View?) {
        binding.refreshLayout.setListeners(::loadData, ::loadData)
        binding.refreshLayout.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.refreshLayout.recyclerView.addItemDecoration(PaddingItemDecoration(bottom = DisplayUtils.getDimensionPixels(R.dimen.space_padding), top = DisplayUtils.getDimensionPixels(R.dimen.space_padding)))
        binding.refreshLayout.setAdapter(adapter)
    }

    override fun refreshView() {
        binding.refreshLayout.refreshOrScrollToTop()
    }

    override fun loadData(pageModel: PageModel) {
        if(isAllUser) {
            presenter.loadFollowDynamics(pageModel.pageIndex, pageModel.pageSize)
        } else {
            presenter.loadNearbyDynamics(pageModel.pageIndex, pageModel.pageSize)
        }
    }

    override fun loadHomeDataSuccess(result: List<DynamicBean>?) {
        binding.refreshLayout.setOrAddList(result)
    }

    override fun delDynamicSuccess(pos: Int) {
        adapter.removeItem(pos)
    }

    override fun onCaseDynamic(index: Int, data: DynamicBean) {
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

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
