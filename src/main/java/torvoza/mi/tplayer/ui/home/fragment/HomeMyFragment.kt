package torvoza.mi.tplayer.ui.home.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.UserInfoBinding2
import app.chat.UserManager
import app.inject.home.fragment.HomeMyHiltBase
import app.model.bean.LikeCountBean
import app.presenter.DynamicListPresenter
import app.presenter.UnreadCountPresenter
import app.presenter.UserInfoPresenter
import app.ui.adapter.DynamicActionListener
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
    UnreadCountPresenter.UnreadCountView, DynamicActionListener {

    @Inject
    lateinit var presenter: DynamicListPresenter

    @Inject
    lateinit var myPresenter: UserInfoPresenter

    @Inject
    lateinit var msgPresenter: UnreadCountPresenter

    private val adapter: DynamicItemAdapter by lazy {
        DynamicItemAdapter(this).apply { activity = this@HomeMyFragment.activity }
    }

    override fun getBindingLayoutId(): Int = R.layout.fragment_home_my

    override fun createPresenter(): DynamicListPresenter = presenter

    override fun initViews(v: View?) {
        myPresenter.attachView(this, this)
        msgPresenter.attachView(this, this)
        binding.setUserInfo(UserManager.get().user)
        // 头像、昵称、签名：修改资料（我的主页即本页，UserInfoActivity只开别人的主页）
        binding.avatarView.setOnClickListener { ActivityUtils.startActivity(context, ChangeMyInfoActivity::class.java) }
        binding.likesText.setOnClickListener { ActivityUtils.startActivity(context, ChangeMyInfoActivity::class.java) }
        binding.cityText.setOnClickListener { ActivityUtils.startActivity(context, ChangeMyInfoActivity::class.java) }
        // 关注、粉丝、好友、金币（签到）
        binding.ageText.setOnClickListener { ActivityUtils.startActivity(context, MyCaseActivity::class.java) }
        binding.followText.setOnClickListener { ActivityUtils.startActivity(context, MyFansActivity::class.java) }
        binding.fansText.setOnClickListener { ActivityUtils.startActivity(context, MyFriendActivity::class.java) }
        binding.idText.setOnClickListener { ActivityUtils.startActivity(context, SignActivity::class.java) }
        binding.labelsFlow.setOnClickListener { ActivityUtils.startActivity(context, MyTagActivity::class.java) }
        binding.verifyIcon.setOnClickListener { ActivityUtils.startActivity(context, ChangeImageWallActivity::class.java) }
        binding.bioText.text = "设置"
        binding.bioText.setOnClickListener { ActivityUtils.startActivity(context, SettingActivity::class.java) }
        // 我的动态
        binding.refreshLayout.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.refreshLayout.setListeners(::loadData, ::loadData)
        binding.refreshLayout.setAdapter(adapter)
    }

    override fun fragmentShow(first: Boolean) {
        myPresenter.loadUserInfo()
        msgPresenter.loadUnreadCount()
        if (first) binding.refreshLayout.refreshOrScrollToTop()
    }

    override fun loadData(pageModel: PageModel) {
        presenter.loadUserDynamics(UserManager.get().user.userId, pageModel.pageIndex, pageModel.pageSize)
    }

    override fun showUserInfo(user: UserBean) {
        binding.setUserInfo(user)
        binding.setVip(UserManager.get().isVip)
    }

    override fun showUnreadCount(bean: LikeCountBean) {
        binding.setRank(bean.playCount + bean.likeCount + bean.sysCount)
    }

    override fun loadHomeDataSuccess(dynamics: List<DynamicBean>?) {
        binding.refreshLayout.setOrAddList(dynamics)
    }

    override fun delDynamicSuccess(position: Int) {
        adapter.removeItem(position)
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
        presenter.setLiked(data.cId, isPull)
    }

    override fun onReportDynamic(index: Int, data: DynamicBean) {
        presenter.markRead(data.cId)
    }
}
