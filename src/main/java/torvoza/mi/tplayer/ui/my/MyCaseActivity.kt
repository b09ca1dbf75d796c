/*
 * Shows a paged list of CaseFansBean entries for one user, fetched through
 * CaseFansPresenter.loadCaseFans. initViews sets the title, wires both of the refresh layout's
 * listeners to loadData and shows the loading state. The presenter later calls showFans, which
 * hands each page to the refresh layout. The target user id is read from the intent on first use
 * and reused for the title and every request.
 */
package torvoza.mi.tplayer.ui.my

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.presenter.CaseFansPresenter
import app.chat.UserManager
import app.binding2.RefreshTitleBinding
import app.ui.adapter.CaseFansAdapter
import com.common.data.bean.CaseFansBean
import com.common.data.bean.common.PageModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import torvoza.mi.tplayer.R
import torvoza.mi.tplayer.ui.user.UserInfoActivity

@AndroidEntryPoint
class MyCaseActivity : Hilt_MyCaseActivity<RefreshTitleBinding, CaseFansPresenter>(), CaseFansPresenter.CaseFansView {

    @Inject
    lateinit var peoplePresenter: CaseFansPresenter

    // Falls back to the signed-in user when no "userId" extra is passed
    private val userIdLazy = lazy {
        val i = intent.getIntExtra("userId", 0)
        if (i == 0) {
            UserManager.get().user.userId
        } else {
            i
        }
    }
    private val userId: Int
        /**
         * The getter is emitted on the JVM as userIdExtra instead of getUserId.
         */
        @JvmName("userIdExtra") get() = userIdLazy.value


    override fun initViews(savedInstanceState: Bundle?) {
        initTitleBar()
        val id = userId
        // With no extra, the fallback makes the two ids equal, so the first-person title is shown.
        if (id == UserManager.get().user.userId) {
            binding.titleBar.setTitleStr("我的关注")
        } else {
            binding.titleBar.setTitleStr("TA的关注")
        }
        val refreshLayout = binding.refreshLayout
        refreshLayout.recyclerView.layoutManager = LinearLayoutManager(this)
        refreshLayout.setListeners(::loadData, ::loadData)

        val adapter = CaseFansAdapter()
        adapter.isSelectable = true
        // A click opens the profile of the item's attentionUserId, not its userId.
        adapter.clickListener = {
            UserInfoActivity.start(this, it.attentionUserId)
        }
        refreshLayout.setAdapter(adapter)
        refreshLayout.showLoadingState()
    }

    fun loadData(pageModel: PageModel) {
        peoplePresenter.loadCaseFans(userId, pageModel.pageIndex, pageModel.pageSize)
    }

    override fun showFans(list: List<CaseFansBean>?) {
        binding.refreshLayout.setOrAddList(list)
    }

    override fun providePresenter() = peoplePresenter
    override fun getBindingLayoutId2() = R.layout.activity_refresh_view
}
