package torvoza.mi.tplayer.ui.home

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.binding2.HomeBottomBinding
import app.chat.HxChatManager
import app.chat.UserManager
import app.model.bean.LikeCountBean
import app.presenter.RoomEntryPresenter
import app.presenter.UnreadCountPresenter
import app.util.ActivityUtils
import app.util.RxBus
import com.common.data.bean.common.BaseBean
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import torvoza.mi.tplayer.R
import torvoza.mi.tplayer.ui.dialog.SelectAppDialog
import torvoza.mi.tplayer.ui.home.fragment.HomeMsgFragment
import torvoza.mi.tplayer.ui.home.fragment.HomeMyFragment
import torvoza.mi.tplayer.ui.home.fragment.HomeRoomFragment
import torvoza.mi.tplayer.ui.home.fragment.HomeSquareFragment
import torvoza.mi.tplayer.ui.login.LoginActivity
import torvoza.mi.tplayer.view.HomeBottomView

/**
 * 首页：底部标签（房间、广场、消息、我的），每个标签一个fragment
 */
@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity<HomeBottomBinding, RoomEntryPresenter>(),
    RoomEntryPresenter.RoomEntryView, UnreadCountPresenter.UnreadCountView {

    @Inject
    lateinit var presenter: RoomEntryPresenter

    @Inject
    lateinit var msgPresenter: UnreadCountPresenter

    private val tabs by lazy { listOf(binding.mateView, binding.squareView, binding.msgView, binding.myView) }

    private val tags = listOf("room", "square", "msg", "my")

    override fun getBindingLayoutId(): Int = R.layout.activity_home_layout

    override fun createPresenter(): RoomEntryPresenter = presenter

    override fun initViews(savedInstanceState: Bundle?) {
        msgPresenter.attachView(this, this)
        // 每条进入App的路（登录、注册、已保存的登录）都经过首页：在这里登录聊天，一次
        HxChatManager.getInstance().autoLogin()
        tabs.forEach { tab -> tab.setOnClickListener { selectTab(tab) } }
        binding.createRoomView.setOnClickListener { SelectAppDialog().show(supportFragmentManager, "SelectAppDialog") }
        // 登录失效或退出登录：回到登录页
        RxBus.getInstance().observe(this, BaseBean::class.java).subscribe {
            if (it.errorCode == 400008) {
                UserManager.get().logout()
                ActivityUtils.startActivity(this, LoginActivity::class.java)
                finish()
            }
        }.let(disposables::add)
        selectTab(binding.mateView)
    }

    override fun onResume() {
        super.onResume()
        msgPresenter.loadUnreadCount()
        presenter.loadRoomSetting()
    }

    private fun selectTab(tab: HomeBottomView) {
        tabs.forEach { if (it == tab) it.select() else it.deselect() }
        val index = tabs.indexOf(tab)
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        tags.forEachIndexed { i, tag ->
            val fragment = fm.findFragmentByTag(tag)
            if (i == index) {
                if (fragment == null) transaction.add(R.id.frame_layout, createTab(i), tag) else transaction.show(fragment)
            } else if (fragment != null) {
                transaction.hide(fragment)
            }
        }
        transaction.commitNowAllowingStateLoss()
    }

    private fun createTab(index: Int): Fragment = when (index) {
        0 -> HomeRoomFragment()
        1 -> HomeSquareFragment()
        2 -> HomeMsgFragment()
        else -> HomeMyFragment()
    }

    override fun showUnreadCount(bean: LikeCountBean) {
        binding.msgView.setUnReadCount(bean.playCount + bean.likeCount + bean.sysCount)
    }

    override fun onRoomJoined() {
    }
}
