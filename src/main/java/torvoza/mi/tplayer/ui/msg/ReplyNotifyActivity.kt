/*
 * Lists comment notifications with the same refresh-list flow as the praise screen. initViews
 * wires the list and listeners, starts the first refresh and asks the presenter for the unread
 * count. loadData forwards the requested page to the presenter, and its results arrive in
 * showPraiseNotify.
 */
package torvoza.mi.tplayer.ui.msg

import android.os.Bundle
import app.binding2.RefreshTitleBinding
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.adapter.PraiseNotifyDelegate
import com.common.data.bean.PraiseNotifyBean
import com.common.data.bean.common.PageModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.presenter.PraiseNotifyPresenter2
import torvoza.mi.tplayer.R

@AndroidEntryPoint
class ReplyNotifyActivity : Hilt_ReplyNotifyActivity<RefreshTitleBinding, PraiseNotifyPresenter2>(), PraiseNotifyPresenter2.PraiseNotifyView {

    @Inject
    lateinit var presenter: PraiseNotifyPresenter2

    override fun getBindingLayoutId2(): Int = R.layout.activity_refresh_view

    override fun initViews(savedInstanceState: Bundle?) {
        super.initTitleBar()
        binding.titleBar.setTitleStr("评论")
        binding.refreshLayout.recyclerView.run {
            layoutManager = LinearLayoutManager(this@ReplyNotifyActivity)
            // These listeners are registered before refreshOrScrollToTop below, so the first
            // refresh already has loadData to call.
            binding.refreshLayout.setListeners(this@ReplyNotifyActivity::loadData, this@ReplyNotifyActivity::loadData)
        }
        binding.refreshLayout.setAdapter(PraiseNotifyDelegate())
        binding.refreshLayout.refreshOrScrollToTop()
        presenter.loadUnreadCount()
    }

    fun loadData(pageModel: PageModel) {
        presenter.loadPraiseNotify(pageModel.pageIndex, pageModel.pageSize)
    }

    override fun providePresenter(): PraiseNotifyPresenter2 {
        return presenter
    }

    /**
     * Every page, first or later, goes through this one call, and a null list is passed on
     * unchanged.
     */
    override fun showPraiseNotify(results: List<PraiseNotifyBean>?) {
        binding.refreshLayout.setOrAddList(results)
    }
}
