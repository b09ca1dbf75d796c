/*
 * Shows the signed-in user's own profile page: header info, the image wall grid, tags, an unread
 * total and a paged list of that user's posts. Four injected presenters split the work.
 * DynamicListPresenter is the base presenter and drives loading and the post actions, while the
 * user info, unread count and avatar presenters are attached in initViews and report back through
 * showUserInfo, showUnreadCount and onProfileUpdated. Each time the fragment is shown, the profile
 * and unread count reload, but the post list refreshes only on the first show.
 */
package torvoza.mi.tplayer.ui.home.fragment

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.UserInfoBinding2
import app.chat.UserManager
import app.inject.home.fragment.HomeMyHiltBase
import app.model.bean.LikeCountBean
import app.presenter.AvatarPresenter
import app.presenter.DynamicListPresenter
import app.presenter.UnreadCountPresenter
import app.presenter.UserInfoPresenter
import app.ui.adapter.DynamicActionListener
import app.ui.adapter.MediaPickAdapter
import app.util.ActivityUtils
import com.common.data.bean.DynamicBean
import com.common.data.bean.UserBean
import com.common.data.bean.common.PageModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import torvoza.mi.tplayer.R
import torvoza.mi.tplayer.ui.adapter.DynamicItemAdapter
import torvoza.mi.tplayer.ui.my.ChangeImageWallActivity
import torvoza.mi.tplayer.ui.my.ChangeMyInfoActivity
import torvoza.mi.tplayer.ui.my.MyCaseActivity
import torvoza.mi.tplayer.ui.my.MyFansActivity
import torvoza.mi.tplayer.ui.my.MyFriendActivity
import torvoza.mi.tplayer.ui.my.MyTagActivity
import torvoza.mi.tplayer.ui.my.SignActivity
import torvoza.mi.tplayer.ui.setting.SettingActivity

//我的
@AndroidEntryPoint
class HomeMyFragment : HomeMyHiltBase<UserInfoBinding2, DynamicListPresenter>(),
    UserInfoPresenter.UserInfoView, DynamicListPresenter.DynamicListView,
    UnreadCountPresenter.UnreadCountView, DynamicActionListener, AvatarPresenter.AvatarView, MediaPickAdapter.MediaPickListener {

    @Inject
    lateinit var presenter: DynamicListPresenter

    @Inject
    lateinit var myPresenter: UserInfoPresenter

    @Inject
    lateinit var msgPresenter: UnreadCountPresenter

    @Inject
    lateinit var infoPresenter: AvatarPresenter

    /**
     * Lazy so activity is read when the adapter is first used, not at construction, before the
     * fragment is attached.
     */
    private val adapter: DynamicItemAdapter by lazy {
        DynamicItemAdapter(this).apply { activity = this@HomeMyFragment.activity }
    }

    // 形象墙：已存的图片和添加项，点哪一项都去修改形象墙
    private val wallAdapter: MediaPickAdapter by lazy { MediaPickAdapter().apply { setListener(this@HomeMyFragment); deletable = false } }

    override fun getBindingLayoutId(): Int = R.layout.fragment_home_my

    override fun createPresenter(): DynamicListPresenter = presenter

    override fun initViews(v: View?) {
        myPresenter.attachView(this, this)
        msgPresenter.attachView(this, this)
        infoPresenter.attachView(this, this)
        // The image wall is a three-column grid.
        binding.gridList.layoutManager = GridLayoutManager(context, 3)
        binding.gridList.adapter = wallAdapter
        // Renders the cached user at once, before loadUserInfo in fragmentShow brings fresh data.
        showUserInfo(UserManager.get().user)
        // 头像、昵称、签名：修改资料（我的主页即本页，UserInfoActivity只开别人的主页）
        binding.avatarView.setOnClickListener { ActivityUtils.startActivity(context, ChangeMyInfoActivity::class.java) }
        binding.likesText.setOnClickListener { ActivityUtils.startActivity(context, ChangeMyInfoActivity::class.java) }
        binding.cityText.setOnClickListener { ActivityUtils.startActivity(context, ChangeMyInfoActivity::class.java) }
        // 关注、粉丝、好友、金币（签到）
        binding.ageText.setOnClickListener { ActivityUtils.startActivity(context, MyCaseActivity::class.java) }
        binding.followText.setOnClickListener { ActivityUtils.startActivity(context, MyFansActivity::class.java) }
        binding.fansText.setOnClickListener { ActivityUtils.startActivity(context, MyFriendActivity::class.java) }
        binding.idText.setOnClickListener { ActivityUtils.startActivity(context, SignActivity::class.java) }
        // Request code 3 is matched in onActivityResult, where the returned tags extra is read.
        binding.labelsFlow.setOnClickListener { startActivityForResult(Intent(context, MyTagActivity::class.java), 3) }
        binding.verifyIcon.setOnClickListener { ActivityUtils.startActivity(context, ChangeImageWallActivity::class.java) }
        // The bioText view serves as the settings entry, so its text is overwritten here.
        binding.bioText.text = "设置"
        binding.bioText.setOnClickListener { ActivityUtils.startActivity(context, SettingActivity::class.java) }
        // 我的动态
        binding.refreshLayout.recyclerView.layoutManager = LinearLayoutManager(context)
        // Pull-to-refresh and load-more both go to loadData, and the PageModel passed in decides
        // which page is fetched.
        binding.refreshLayout.setListeners(::loadData, ::loadData)
        binding.refreshLayout.setAdapter(adapter)
    }

    override fun fragmentShow(first: Boolean) {
        myPresenter.loadUserInfo()
        msgPresenter.loadUnreadCount()
        // Only the first show refreshes the list, so switching back to this tab keeps the posts
        // already loaded.
        if (first) binding.refreshLayout.refreshOrScrollToTop()
    }

    override fun loadData(pageModel: PageModel) {
        // Always loads the signed-in user's posts, whatever list triggered the page request.
        presenter.loadUserDynamics(UserManager.get().user.userId, pageModel.pageIndex, pageModel.pageSize)
    }

    override fun showUserInfo(user: UserBean) {
        binding.setUserInfo(user)
        binding.setVip(UserManager.get().isVip)
        // Replacing the items on each call keeps the wall in step with the latest profile.
        wallAdapter.setItems(user.featureWall)
        // Reuses ChangeMyInfoActivity's tag-row builder, which keeps the first child of labelsFlow
        // and rebuilds the rest.
        ChangeMyInfoActivity.showTags(binding.labelsFlow, user.tags)
    }

    /**
     * Only request 3 with RESULT_OK and a non-null tags extra is handled; the trimmed string is
     * saved as the tags field, and onProfileUpdated then redraws.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 我的标签：与修改资料页一样保存
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) data?.getStringExtra("tags")?.let { infoPresenter.updateProfile("tags", it.trim()) }
    }

    /**
     * Redraws from UserManager's current user rather than from any value in the callback.
     */
    override fun onProfileUpdated() = showUserInfo(UserManager.get().user)

    override fun onItemClick(position: Int, url: String?) = onAddClick()

    override fun onAddClick() = ActivityUtils.startActivity(context, ChangeImageWallActivity::class.java)

    override fun showUnreadCount(bean: LikeCountBean) {
        // The same sum as the home badge, shown here through setRank.
        binding.setRank(bean.playCount + bean.likeCount + bean.sysCount)
    }

    override fun loadHomeDataSuccess(dynamics: List<DynamicBean>?) {
        // setOrAddList chooses between replacing and appending; a null list is passed through as
        // is.
        binding.refreshLayout.setOrAddList(dynamics)
    }

    override fun delDynamicSuccess(position: Int) {
        // Removes the row at the index that onDelDynamic passed to deleteDynamic.
        adapter.removeItem(position)
    }

    override fun onCaseDynamic(index: Int, data: DynamicBean) {
        // Passes the author's id together with the post's current attention value.
        presenter.followUser(data.userId, data.attention)
    }

    override fun onDelDynamic(index: Int, data: DynamicBean) {
        presenter.deleteDynamic(data.cId, index)
    }

    override fun onPraiseDynamic(index: Int, data: DynamicBean) {
        // Sends the current isLike value along with the post and author ids.
        presenter.praiseDynamic(data.cId, data.userId, data.isLike)
    }

    override fun onPullTop(index: Int, data: DynamicBean, isPull: Boolean) {
        presenter.pullTop(data.cId, isPull)
    }

    override fun onReportDynamic(index: Int, data: DynamicBean) {
        presenter.reportDynamic(data.cId)
    }
}
