/*
 * Shows a paged list of one user's fans, fetched through CaseFansPresenter.loadFans and delivered
 * back through showFans into the refresh layout. initViews has to run before any loading, because
 * it sets the title, attaches the layout manager and adapter, and registers loadData for both
 * refresh listeners. The user id is read from the intent on first use and reused for every page
 * request.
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
class MyFansActivity : Hilt_MyFansActivity<RefreshTitleBinding, CaseFansPresenter>(), CaseFansPresenter.CaseFansView {

    @Inject
    lateinit var peoplePresenter: CaseFansPresenter

    // Falls back to the signed-in user when no "userId" extra is passed
    private val userIdLazy = lazy {
        val i = intent.getIntExtra("userId", 0)
        // Because 0 stands for a missing extra, an explicit user id of 0 cannot be requested.
        if (i == 0) {
            UserManager.get().user.userId
        } else {
            i
        }
    }
    private val userId: Int
        @JvmName("userIdExtra") get() = userIdLazy.value

    override fun initViews(savedInstanceState: Bundle?) {
        initTitleBar()
        val id = userId
        if (id == UserManager.get().user.userId) {
            binding.titleBar.setTitleStr("我的粉丝")
        } else {
            binding.titleBar.setTitleStr("TA的粉丝")
        }
        val refreshLayout = binding.refreshLayout
        refreshLayout.recyclerView.layoutManager = LinearLayoutManager(this)
        // Both listeners share loadData, so only the PageModel's index and size tell the requests
        // apart.
        refreshLayout.setListeners(::loadData, ::loadData)

        val adapter = CaseFansAdapter()
        // Items here are not selectable, and a click opens the profile of the bean's own userId.
        adapter.isSelectable = false
        adapter.clickListener = {
            UserInfoActivity.start(this, it.userId)
        }
        refreshLayout.setAdapter(adapter)
        refreshLayout.showLoadingState()
    }


    fun loadData(pageModel: PageModel) {
        peoplePresenter.loadFans(userId, pageModel.pageIndex, pageModel.pageSize)
    }

    override fun showFans(list: List<CaseFansBean>?) {
        binding.refreshLayout.setOrAddList(list)
    }

    override fun providePresenter() = peoplePresenter

    override fun getBindingLayoutId2() = R.layout.activity_refresh_view
}
