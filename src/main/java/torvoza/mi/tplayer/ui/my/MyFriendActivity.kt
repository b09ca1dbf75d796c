/*
 * Shows a paged list of users under the own-friends title, loaded through
 * UserListPresenter2.loadUsers and received in showUsers. loadUsers takes only a page index and
 * size. The title bar's right action opens ApplyFriendActivity, and its label carries a count read
 * from AppPrefs. Clicking a user opens that user's profile through dealClick.
 */
package torvoza.mi.tplayer.ui.my

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.presenter.UserListPresenter2
import app.util.ActivityUtils
import app.util.AppPrefs
import app.binding2.RefreshTitleBinding
import app.ui.adapter.UserAdapter2
import com.common.data.bean.UserBean
import com.common.data.bean.common.PageModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import torvoza.mi.tplayer.R
import torvoza.mi.tplayer.ui.friend.ApplyFriendActivity
import torvoza.mi.tplayer.ui.user.UserInfoActivity

@AndroidEntryPoint
class MyFriendActivity : Hilt_MyFriendActivity<RefreshTitleBinding, UserListPresenter2>(),
    UserListPresenter2.UserListView {

    @Inject
    lateinit var presenter: UserListPresenter2

    override fun initViews(savedInstanceState: Bundle?) {
        initTitleBar()
        binding.titleBar.setTitleStr("我的好友")
        // A stored count of 0 gives the plain label, and any other value is appended, so 3 yields
        // "好友验证 (3)".
        val i = AppPrefs.getInstance().getInt("TIPS_MY_COUNT_KEY", 0)
        if (i == 0) {
            binding.titleBar.setRightTitle("好友验证") {
                ActivityUtils.startActivity(this, ApplyFriendActivity::class.java, null)
                // After the screen opens, the label drops the count, but the stored preference is
                // not changed here.
                binding.titleBar.rightTitleView.text = "好友验证"
            }
        } else {
            binding.titleBar.setRightTitle("好友验证 ($i)") {
                ActivityUtils.startActivity(this, ApplyFriendActivity::class.java, null)
                binding.titleBar.rightTitleView.text = "好友验证"
            }
        }

        val refreshLayout = binding.refreshLayout
        refreshLayout.recyclerView.layoutManager = LinearLayoutManager(this)
        refreshLayout.setListeners(::loadData, ::loadData)

        val adapter = UserAdapter2()
        adapter.onItemClick = {
            dealClick(it)
        }
        refreshLayout.setAdapter(adapter)
        refreshLayout.showLoadingState()
    }

    fun loadData(pageModel: PageModel) {
        // No user id is passed, so the list does not depend on any intent extra.
        presenter.loadUsers(pageModel.pageIndex, pageModel.pageSize)
    }


    override fun providePresenter() = presenter

    private fun dealClick(bean: UserBean) {
        UserInfoActivity.start(this, bean.userId)
    }

    override fun getBindingLayoutId2() = R.layout.activity_refresh_view

    /**
     * Each delivered page, which may be null, goes to setOrAddList unchanged.
     */
    override fun showUsers(list: MutableList<UserBean>?) {
        binding.refreshLayout.setOrAddList(list)
    }
}
