package torvoza.mi.tplayer.ui.home

import android.os.Bundle
import app.binding2.HomeBottomBinding
import app.model.bean.LikeCountBean
import app.presenter.RoomEntryPresenter
import app.presenter.UnreadCountPresenter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import torvoza.mi.tplayer.R
import torvoza.mi.tplayer.ui.base.BaseAppActivity
import torvoza.mi.tplayer.view.HomeBottomView

/**
 * 首页：底部标签（房间、广场、消息、我的）
 */
@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity<HomeBottomBinding, RoomEntryPresenter>(),
    RoomEntryPresenter.RoomEntryView, UnreadCountPresenter.UnreadCountView {

    @Inject
    lateinit var presenter: RoomEntryPresenter

    @Inject
    lateinit var msgPresenter: UnreadCountPresenter

    private val tabs by lazy { listOf(binding.mateView, binding.squareView, binding.msgView, binding.myView) }

    override fun getBindingLayoutId(): Int = R.layout.activity_home_layout

    override fun createPresenter(): RoomEntryPresenter = presenter

    override fun initViews(savedInstanceState: Bundle?) {
        msgPresenter.attachView(this, this)
        tabs.forEach { tab -> tab.setOnClickListener { selectTab(tab) } }
        selectTab(binding.mateView)
    }

    override fun onResume() {
        super.onResume()
        msgPresenter.loadUnreadCount()
    }

    private fun selectTab(tab: HomeBottomView) {
        tabs.forEach { if (it == tab) it.select() else it.deselect() }
    }

    override fun showUnreadCount(bean: LikeCountBean) {
        binding.msgView.setUnReadCount(bean.playCount + bean.likeCount + bean.sysCount)
    }

    override fun onRoomJoined() {
    }
}
