/*
 * Shows moderation and relationship actions for one user, passed in as a serialized UserBean under
 * the key "bean", and turns each tapped row into a call on the injected UserActionPresenter. Most
 * rows first open a tip dialog whose confirm button makes the presenter call with the user's id,
 * or with the chat id built from it, and then dismisses the dialog. The presenter answers through
 * the UserActionView callbacks below. These either change fields of userBean and rebind it, or set
 * the binding's verified flag. On back, the changed bean is handed to the caller with RESULT_OK.
 */
package torvoza.mi.tplayer.ui.user

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.common.data.bean.UserBean
import com.common.data.bean.common.ActivityResult

import app.chat.HxChatManager
import app.chat.UserManager
import app.binding2.UserProfileBinding4
import app.presenter.UserActionPresenter
import app.util.ActivityResultFragment
import app.util.ActivityUtils
import com.common.core.util.ToastUtils

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.functions.Consumer

import javax.inject.Inject

import torvoza.mi.tplayer.R
import torvoza.mi.tplayer.ui.dialog.PromptDialog
import torvoza.mi.tplayer.ui.friend.AddFriendActivity
import torvoza.mi.tplayer.ui.my.InputInfoActivity
import torvoza.mi.tplayer.utils.DialogCreator

@AndroidEntryPoint
class UserInfoSettingActivity : Hilt_UserInfoSettingActivity<UserProfileBinding4, UserActionPresenter>(), UserActionPresenter.UserActionView {
    override fun getBindingLayoutId2(): Int {
        return R.layout.activity_user_info_setting
    }

    /**
     * createPresenter returns this same injected instance, so the base class and the click
     * handlers share one presenter.
     */
    @Inject
    lateinit var presenter: UserActionPresenter

    /**
     * Read once on first access and throws if the "bean" extra is missing or of another type. The
     * callbacks change this same object in place, and onBackPressed returns it.
     */
    val userBean: UserBean by lazy {
        intent.getSerializableExtra("bean") as UserBean
    }

    /**
     * Built once from the user's id, and every chat-related presenter call (query, clear, delete)
     * uses this value.
     */
    val chatId by lazy {
        HxChatManager.getInstance().buildUsername(userBean.userId.toInt())
    }

    override fun initViews(savedInstanceState: Bundle?) {
        initTitleBar()
        binding.titleBar.setTitleStr("设置")
        binding.setUser(userBean)
        // The followed flag comes from the signed-in account's VIP state, not from anything in
        // userBean.
        binding.setFollowed(UserManager.get().isVip())
        // The answer arrives in showChatStatus, which stores it in the binding's verified flag.
        presenter.queryChatStatus(chatId)

        // 黑名单
        binding.signText.setOnClickListener {
            // binding.isFollowed (the value setVerified keeps) picks the dialog. True offers removal from the blacklist through
            // clearChat; false offers adding through deleteChat.
            if (binding.isFollowed) {
                val tipDialog = DialogCreator.createTipDialog(this, "确定要将“${userBean.nickname}”从黑名单中移除吗？")
                tipDialog.setLeftButton("确定", object : PromptDialog.ButtonCallback {
                    override fun onClick2(dialog: PromptDialog) {
                        presenter.clearChat(chatId)
                        dialog.dismiss()
                    }
                })
                tipDialog.show()
            } else {
                val tipDialog = DialogCreator.createTipDialog(this, "确定要将“${userBean.nickname}”加入黑名单中吗？")
                tipDialog.setLeftButton("确定", object : PromptDialog.ButtonCallback {
                    override fun onClick2(dialog: PromptDialog) {
                        presenter.deleteChat(chatId)
                        dialog.dismiss()
                    }
                })
                tipDialog.show()
            }
        }

        // 解除降权
        binding.followText.setOnClickListener {
            val tipDialog = DialogCreator.createTipDialog(this, "确定要解除降权限制吗？")
            tipDialog.setLeftButton("确定", object : PromptDialog.ButtonCallback {
                override fun onClick2(dialog: PromptDialog) {
                    presenter.removeFriend(userBean.userId)
                    dialog.dismiss()
                }
            })
            tipDialog.show()
        }

        // 举报
        binding.fansCountText.setOnClickListener {
            val tipDialog = DialogCreator.createTipDialog(this, "确定要举报“${userBean.nickname}”吗？")
            tipDialog.setLeftButton("举报", object : PromptDialog.ButtonCallback {
                override fun onClick2(dialog: PromptDialog) {
                    // The success toast is shown right after the call is made, without waiting for
                    // any result from the presenter.
                    presenter.noop(userBean.userId)
                    ToastUtils.showToast("举报成功！")
                    dialog.dismiss()
                }
            })
            tipDialog.show()
        }

        // 加好友
        binding.nameText.setOnClickListener {
            // isFirend == 1 takes the delete path. Its result, onBlockCancelled, sets isFirend to
            // 0, so the next tap opens AddFriendActivity instead.
            if (userBean.isFirend == 1) {
                val tipDialog = DialogCreator.createTipDialog(this, "确定删除好友“${userBean.nickname}”吗？")
                tipDialog.setLeftButton("确定", object : PromptDialog.ButtonCallback {
                    override fun onClick2(dialog: PromptDialog) {
                        presenter.cancelBlock(userBean.userId)
                        dialog.dismiss()
                    }
                })
                tipDialog.show()
            } else {
                val bundle = Bundle()
                // AddFriendActivity receives the id as an Int under "userId".
                bundle.putInt("userId", userBean.userId)
                ActivityUtils.jumpActivity(this, AddFriendActivity::class.java, bundle)
            }

        }

        // 封号
        binding.followCountText.setOnClickListener {
            val tipDialog = DialogCreator.createTipDialog(this, "确定要封号吗？")
            tipDialog.setLeftButton("确定", object : PromptDialog.ButtonCallback {
                override fun onClick2(dialog: PromptDialog) {
                    presenter.banUser(userBean.userId)
                    dialog.dismiss()
                }
            })
            tipDialog.show()
        }

        // 降权
        binding.profileLayout.setOnClickListener {
            val tipDialog = DialogCreator.createTipDialog(this, "确定要降权操作吗？")
            tipDialog.setLeftButton("确定", object : PromptDialog.ButtonCallback {
                override fun onClick2(dialog: PromptDialog) {
                    presenter.reportUser(userBean.userId)
                    dialog.dismiss()
                }
            })
            tipDialog.show()
        }

        // 修改别名
        binding.noteLayout.setOnClickListener {
            // The input screen gets a title, a 10-character limit, a hint and a button label.
            // "canNull" lets the user confirm an empty note.
            val bundle = InputInfoActivity.createBundle("编辑备注名", 10, "请输入备注（最多10字）", "确定")
            bundle.putBoolean("canNull", true)
            // The returned "info" string falls back to "" when absent. Note that this call passes
            // userBean.id, not userId. Errors from the result stream go to IgnoreErrorConsumer and
            // are dropped.
            ActivityResultFragment.forActivity(this)
                .startActivityWithExtras(InputInfoActivity::class.java, bundle)
                .subscribe(Consumer<ActivityResult> { result ->
                    presenter.updateMarkName(userBean.id, result.data.getStringExtra("info") ?: "")
                }, IgnoreErrorConsumer)
        }
    }

    /**
     * Stores the new note in the bean before rebinding, so the caller also receives it when the
     * screen closes.
     */
    override fun showMarkName(name: String) {
        userBean.note = name
        binding.setUser(userBean)
    }

    override fun createPresenter(): UserActionPresenter {
        return presenter
    }

    override fun onBlockCancelled() {
        userBean.isFirend = 0
        binding.setUser(userBean)
    }

    override fun onChatCleared() {
        binding.setVerified(false)
    }

    /**
     * Following sets attention to 1; unfollowing below sets it to 2, not 0.
     */
    override fun onFollowed() {
        userBean.attention = 1
        binding.setUser(userBean)
    }

    override fun onUnfollowed() {
        userBean.attention = 2
        binding.setUser(userBean)
    }

    /**
     * The same verified flag is set false by onChatCleared and true by onChatDeleted, so the
     * blacklist row always reflects the latest presenter answer.
     */
    override fun showChatStatus(isDeleted: Boolean) {
        binding.setVerified(isDeleted)
    }

    /**
     * super is not called. The result is set before finish so the caller receives the bean with
     * any note, friend or attention changes made here.
     */
    override fun onBackPressed() {
        val extra = Intent()
        extra.putExtra("bean", userBean)
        setResult(Activity.RESULT_OK, extra)
        finish()
    }

    override fun onChatDeleted() {
        binding.setVerified(true)
    }
}
