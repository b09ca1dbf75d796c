/*
 * Shows a paged list of praise notifications in a pull-to-refresh list and marks them read when
 * the screen opens. initViews sets the title, a vertical layout manager and the adapter, routes
 * both refresh and load-more through loadData, and then starts the first refresh. The presenter
 * fetches the requested page and calls back showPraiseNotifies, which hands the rows to the
 * refresh layout.
 */
package torvoza.mi.tplayer.ui.msg

import android.os.Bundle
import app.binding2.RefreshTitleBinding
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.adapter.PraiseNotifyAdapter
import com.common.data.bean.PraiseNotifyBean
import com.common.data.bean.common.PageModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.presenter.PraiseNotifyPresenter
import torvoza.mi.tplayer.R

@AndroidEntryPoint
class PraiseNotifyActivity : Hilt_PraiseNotifyActivity<RefreshTitleBinding, PraiseNotifyPresenter>(), PraiseNotifyPresenter.PraiseNotifyView {

    @Inject
    lateinit var presenter: PraiseNotifyPresenter


    override fun getBindingLayoutId2(): Int = R.layout.activity_refresh_view

    override fun initViews(savedInstanceState: Bundle?) {
        super.initTitleBar()
        binding.titleBar.setTitleStr("赞")
        binding.refreshLayout.recyclerView.run {
            layoutManager = LinearLayoutManager(this@PraiseNotifyActivity)
            // Both listener slots get the same loadData, so only the page index and size carried
            // by PageModel decide which page is fetched.
            binding.refreshLayout.setListeners(this@PraiseNotifyActivity::loadData, this@PraiseNotifyActivity::loadData)
        }
        binding.refreshLayout.setAdapter(PraiseNotifyAdapter())
        binding.refreshLayout.refreshOrScrollToTop()
        presenter.markPraiseNotifyRead()
    }

    fun loadData(pageModel: PageModel) {
        presenter.loadPraiseNotifies(pageModel.pageIndex, pageModel.pageSize)
    }

    override fun providePresenter(): PraiseNotifyPresenter {
        return presenter
    }

    override fun showPraiseNotifies(results: List<PraiseNotifyBean>?) {
        binding.refreshLayout.setOrAddList(results)
    }
}
