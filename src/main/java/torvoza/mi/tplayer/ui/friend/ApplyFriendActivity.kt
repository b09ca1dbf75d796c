/*
 * Lists incoming friend applications in a paged refresh layout and lets the user agree to or
 * decline each one through the presenter. A row click goes to delClick, and the row is removed
 * only when the presenter answers with onApplyHandled. The two collections let a position captured
 * at click time be corrected for rows removed while that request was pending.
 */
package torvoza.mi.tplayer.ui.friend

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.data.bean.UserApplyBean
import com.common.data.bean.common.PageModel
import com.media.app.R
import app.ui.adapter.UserApplyAdapter
import app.presenter.ApplyPresenter
import app.binding2.RefreshTitleBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ApplyFriendActivity : Hilt_ApplyFriendActivity<RefreshTitleBinding, ApplyPresenter>(), ApplyPresenter.ApplyView {

    val adapter by lazy { UserApplyAdapter().apply { clickListener = ::delClick } }

    /**
     * Adapter positions removed so far, in removal order.
     */
    private val removedPositions = mutableListOf<Int>()
    /**
     * Maps a clicked position to the size of removedPositions at click time; a repeat click on the
     * same position overwrites it.
     */
    private val pendingClicks = mutableMapOf<Int, Int>()

    @Inject
    lateinit var presenter: ApplyPresenter

    override fun initViews(savedInstanceState: Bundle?) {
        initTitleBar()
        binding.titleBar.setTitleStr("好友验证")
        val recyclerView = binding.refreshLayout.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        // Refresh and load-more both page through loadData
        binding.refreshLayout.setListeners(::loadData, ::loadData)
        binding.refreshLayout.setAdapter(adapter)
        presenter.clearApplyCount()
        binding.refreshLayout.showLoadingState()
    }

    fun loadData(pageModel: PageModel) {
        presenter.loadApplies(pageModel.pageIndex, pageModel.pageSize)
    }

    override fun createPresenter(): ApplyPresenter = presenter

    fun delClick(bean: UserApplyBean, agree: Boolean, position: Int) {
        pendingClicks[position] = removedPositions.size
        presenter.handleApply(bean, agree, position)
    }

    override fun showApplies(list: List<UserApplyBean>?) {
        binding.refreshLayout.setOrAddList(list)
    }

    override fun onApplyHandled(position: Int) {
        // Removes by the click-time position, shifted by rows removed since that click; the row
        // stays visible until the presenter calls back.
        val since = pendingClicks.remove(position) ?: removedPositions.size
        var current = position
        // For example, clicks at 5 then 2 are both recorded with 0. The callback for 2 removes row
        // 2, then the callback for 5 sees 2 < 5 and removes row 4.
        for (i in since until removedPositions.size) if (removedPositions[i] < current) current--
        removedPositions.add(current)
        adapter.removeItem(current)
    }

    override fun getBindingLayoutId2(): Int = R.layout.activity_refresh_view
}
