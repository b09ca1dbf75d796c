/*
 * Lists system notifications in a pull-to-refresh list and asks the presenter to mark all of them
 * read when the screen opens. Pages are requested through loadData with the index and size from
 * PageModel, and the presenter's results come back through showSystemNotify into the refresh
 * layout.
 */
package torvoza.mi.tplayer.ui.msg

import android.os.Bundle
import app.binding2.RefreshTitleBinding
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.adapter.SystemNotifyAdapter
import com.common.data.bean.SystemNotifyBean
import com.common.data.bean.common.PageModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.presenter.SystemNotifyPresenter
import torvoza.mi.tplayer.R

@AndroidEntryPoint
class SystemNotifyActivity : Hilt_SystemNotifyActivity<RefreshTitleBinding, SystemNotifyPresenter>(), SystemNotifyPresenter.SystemNotifyView {

    @Inject
    lateinit var presenter: SystemNotifyPresenter

    override fun getBindingLayoutId2(): Int = R.layout.activity_refresh_view

    override fun initViews(savedInstanceState: Bundle?) {
        super.initTitleBar()
        binding.titleBar.setTitleStr("通知消息")
        binding.refreshLayout.recyclerView.run {
            layoutManager = LinearLayoutManager(this@SystemNotifyActivity)
            binding.refreshLayout.setListeners(this@SystemNotifyActivity::loadData, this@SystemNotifyActivity::loadData)
        }
        binding.refreshLayout.setAdapter(SystemNotifyAdapter())
        // This runs after the adapter and listeners are set, so the refresh it starts loads page
        // data into a list that is already wired.
        binding.refreshLayout.refreshOrScrollToTop()
        presenter.markAllRead()
    }

    fun loadData(pageModel: PageModel) {
        presenter.loadSystemNotify(pageModel.pageIndex, pageModel.pageSize)
    }

    /**
     * Returns the Hilt-injected presenter; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    override fun providePresenter(): SystemNotifyPresenter {
        return presenter
    }

    override fun showSystemNotify(results: List<SystemNotifyBean>?) {
        binding.refreshLayout.setOrAddList(results)
    }
}
