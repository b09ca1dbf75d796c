package torvoza.mi.tplayer.ui.home.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import app.ui.adapter.ChatConversationAdapter
import app.binding2.StatsBinding
import app.inject.home.fragment.HomeMsgHiltBase

import com.common.data.bean.UpdateUnReadCount

import dagger.hilt.android.AndroidEntryPoint

import app.model.bean.LikeCountBean
import app.chat.HxChatManager
import app.presenter.UnreadCountPresenter
import app.net.rx.ThreadTransformers
import app.util.ActivityUtils
import app.util.Analytics
import app.util.AppPrefs
import app.util.RxBus
import app.util.StatusBarUtils

import io.reactivex.Single

import javax.inject.Inject

import torvoza.mi.tplayer.R
import torvoza.mi.tplayer.ui.chat.HxChatActivity
import torvoza.mi.tplayer.ui.msg.PraiseNotifyActivity
import torvoza.mi.tplayer.ui.msg.ReplyNotifyActivity
import torvoza.mi.tplayer.ui.msg.SystemNotifyActivity
import torvoza.mi.tplayer.utils.DialogCreator

@AndroidEntryPoint
class HomeMsgFragment : HomeMsgHiltBase<StatsBinding, UnreadCountPresenter>(), UnreadCountPresenter.UnreadCountView {
    @Inject
    lateinit var presenter: UnreadCountPresenter

    override fun fragmentShow(isFirst: Boolean) {
        presenter.loadUnreadCount()
        if (isFirst) {
            binding.refreshLayout.refreshOrScrollToTop()
        } else {
            loadConversations()
        }
    }

    override fun showUnreadCount(bean: LikeCountBean) {
        with(binding) {
            page = bean.playCount
            total = bean.likeCount
            pageSize = bean.sysCount
        }
    }

    override fun initViews(view: View?) {
        binding.root.setPadding(binding.root.paddingLeft, binding.root.paddingTop + StatusBarUtils.getStatusBarHeight(context),
                binding.root.paddingRight, binding.root.paddingBottom)
        mCompositeSubscription.add(RxBus.getInstance().observe(this, UpdateUnReadCount::class.java)
                .compose(ThreadTransformers.observableIoThenMain<Any>())
                .subscribe {
                    if (!isPause && !isHide) {
                        loadConversations()
                    }
                })
        binding.refreshLayout.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.refreshLayout.setListeners({
            loadConversations()
        }, null)
        val adapter = ChatConversationAdapter().apply {
            onItemClick = {
                val bd = Bundle().apply { putSerializable("model", it) }
                ActivityUtils.startActivity(context, HxChatActivity::class.java, bd)
            }
            onItemLongClick = {
                val tipDialog = DialogCreator.createTipDialog(context, "确定要删除该聊天吗？")
                tipDialog.setLeftButton("删除") { dialog ->
                    HxChatManager.getInstance().deleteConversation2(it.chatUserName)
                    dialog.dismiss()
                }
                tipDialog.show()
            }
        }
        binding.refreshLayout.setAdapter(adapter)
        binding.emptyText.setOnClickListener {
            if (binding.page != 0) {
                AppPrefs.prefs().putInt("TIPS_COUNT_KEY", (AppPrefs.prefs().getInt("TIPS_COUNT_KEY", 0) - binding.page).coerceAtLeast(0))
                binding.page = 0
                RxBus.getInstance().post(UpdateUnReadCount())
            }
            ActivityUtils.startActivity(activity, ReplyNotifyActivity::class.java, null)
            Analytics.logEventWithType("xiaoxi-fenlei", "评论")
        }
        binding.errorText.setOnClickListener {
            if (binding.total != 0) {
                AppPrefs.prefs().putInt("TIPS_COUNT_KEY", (AppPrefs.prefs().getInt("TIPS_COUNT_KEY", 0) - binding.total).coerceAtLeast(0))
                binding.total = 0
                RxBus.getInstance().post(UpdateUnReadCount())
            }
            ActivityUtils.startActivity(activity, PraiseNotifyActivity::class.java, null)
            Analytics.logEventWithType("xiaoxi-fenlei", "点赞")
        }
        binding.loadingText.setOnClickListener {
            if (binding.pageSize != 0) {
                AppPrefs.prefs().putInt("TIPS_COUNT_KEY", (AppPrefs.prefs().getInt("TIPS_COUNT_KEY", 0) - binding.pageSize).coerceAtLeast(0))
                binding.pageSize = 0
                RxBus.getInstance().post(UpdateUnReadCount())
            }
            ActivityUtils.startActivity(activity, SystemNotifyActivity::class.java, null)
            Analytics.logEventWithType("xiaoxi-fenlei", "通知")
        }
    }

    override fun refreshView() {
        binding.refreshLayout.refreshOrScrollToTop()
    }

    override fun getBindingLayoutId(): Int = R.layout.fragment_msg_layout

    override fun createPresenter(): UnreadCountPresenter = presenter

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun loadConversations() {
        Single.just("")
            .map { HxChatManager.getInstance().chatConversations }
            .map { first -> first.sort().let { first } }
            .compose(ThreadTransformers.singleIoThenMain())
            .subscribe({ binding.refreshLayout.setOrAddList(it) }, { it.printStackTrace() })
            .let(mCompositeSubscription::add)
    }
}
