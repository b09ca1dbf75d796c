/*
 * Chat settings screen for one user, whose UserBean comes in the "bean" extra. It derives a chat
 * id from the user id and asks the injected presenter for the chat status; the reply sets
 * binding.visible, which chooses the call the genderText row makes. Each row opens a confirm
 * dialog or a screen, then calls the presenter. The presenter's callbacks update fields on the
 * same userBean and rebind it so the layout shows the new state.
 */
package torvoza.mi.tplayer.ui.chat

import android.os.Bundle
import com.common.data.bean.UserBean
import app.chat.HxChatManager
import app.presenter.UserActionPresenter
import app.util.ActivityUtils
import app.util.AppInitializer
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import torvoza.mi.tplayer.R
import torvoza.mi.tplayer.ui.base.BaseAppActivity
import torvoza.mi.tplayer.ui.friend.AddFriendActivity
import torvoza.mi.tplayer.ui.user.UserInfoActivity
import torvoza.mi.tplayer.utils.DialogCreator
import app.binding2.UserBaseBinding

/**
 * 个人聊天设置
 */
@AndroidEntryPoint
class ChatInfoActivity : Hilt_ChatInfoActivity<UserBaseBinding, UserActionPresenter>(),
    UserActionPresenter.UserActionView {
    /**
     * createPresenter returns this injected instance, so the base class works with the same
     * presenter.
     */
    @Inject
    lateinit var presenter: UserActionPresenter

    /**
     * Read on first use in initViews; the cast throws if the extra is missing or of another type.
     */
    private val userBean by lazy { intent.getSerializableExtra("bean") as UserBean }
    /**
     * Computed once from userBean.userId and reused by every chat call.
     */
    private val chatId by lazy {
        HxChatManager.getInstance().buildUsername(userBean.userId)
    }

    override fun showMarkName(name: String) {
    }

    override fun initViews(savedInstanceState: Bundle?) {
        initTitleBar()
        binding.titleBarView.setTitleStr("聊天设置")

        binding.user = userBean
        // The answer arrives through showChatStatus, which sets binding.visible.
        presenter.queryChatStatus(chatId)

        //名字
        binding.nameText.setOnClickListener { UserInfoActivity.start(this, userBean.userId) }

        //移出、加入黑名单
        binding.genderText.setOnClickListener {
            // When visible is true the confirm calls clearChat, and onChatCleared sets it to
            // false. Otherwise it calls deleteChat, and onChatDeleted sets it to true. Each
            // confirmed action therefore switches the branch the next tap takes.
            if (binding.visible) {
                //移出黑名单
                DialogCreator.createTipDialog(this, "确定要将“${userBean.nickname}”从黑名单中移除吗？")
                    .apply {
                        setLeftButton("确定") {
                            presenter.clearChat(chatId)
                            it.dismiss()
                        }
                        show()
                    }
            } else {
                //加入黑名单
                DialogCreator.createTipDialog(this, "确定要将“${userBean.nickname}”加入黑名单中吗？")
                    .apply {
                        setLeftButton("确定") {
                            presenter.deleteChat(chatId)
                            it.dismiss()
                        }
                        show()
                    }
            }
        }

        //举报
        binding.levelText.setOnClickListener {
            //举报
            DialogCreator.createTipDialog(this, "确定要举报“${userBean.nickname}”吗？").apply {
                setLeftButton("举报") {
                    // The success toast is shown right after the call, without waiting for any
                    // callback.
                    presenter.noop(userBean.userId)
                    AppInitializer.showToast("举报成功！")
                    it.dismiss()
                }
                show()
            }
        }

        //关注、取消关注
        binding.ageText.setOnClickListener {
            // Only attention == 1 asks for confirmation before sending code 2. Any other value
            // sends code 1 at once. onFollowed stores 1 and onUnfollowed stores 2.
            if (userBean.attention == 1) {
                //取消关注
                DialogCreator.createTipDialog(this, "确定取消对“${userBean.nickname}”的关注吗？")
                    .apply {
                        setLeftButton("确定") {
                            presenter.followUser(userBean.userId, 2 /*取消关注*/)
                            it.dismiss()
                        }
                        show()
                    }
            } else
                presenter.followUser(userBean.userId, 1 /*添加关注*/)
        }

        //加为好友、删除好友
        binding.noteText.setOnClickListener {
            // A value of 1 leads to a confirm and cancelBlock, and onBlockCancelled then stores 0.
            // Any other value opens AddFriendActivity with the user id as an int extra.
            if (userBean.isFirend == 1) {
                DialogCreator.createTipDialog(this, "确定删除好友“${userBean.nickname}”吗？")
                    .apply {
                        setLeftButton("确定") {
                            presenter.cancelBlock(userBean.userId)
                            it.dismiss()
                        }
                        show()
                    }
            } else {
                //加为好友
                ActivityUtils.startActivity(this, AddFriendActivity::class.java, Bundle().apply {
                    putInt("userId", userBean.userId)
                })
            }
        }
    }

    override fun getBindingLayoutId() = R.layout.activity_chat_info_layout

    override fun onBlockCancelled() {
        // The shared bean is changed in place, and binding.user is reassigned so the layout reads
        // the new field values.
        userBean.isFirend = 0
        binding.user = userBean
    }

    override fun onChatCleared() {
        binding.visible = false
    }

    override fun onFollowed() {
        userBean.attention = 1
        binding.user = userBean
    }

    override fun onUnfollowed() {
        userBean.attention = 2
        binding.user = userBean
    }

    override fun showChatStatus(exist: Boolean) {
        binding.visible = exist
    }

    override fun onChatDeleted() {
        binding.visible = true
    }

    override fun createPresenter() = presenter
}
