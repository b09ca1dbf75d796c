/*
 * Actions a screen can take on another user. Blacklist queries and changes go through the chat SDK
 * and report a Boolean. The other actions are server requests, most of which share the observer
 * from done: it runs the given block on success and shows the error message on failure. followUser
 * has its own observer that handles only success.
 */
package app.presenter

import app.chat.HxChatManager
import app.data.api.DynamicRepository
import app.net.rx.BaseObserver
import app.net.rx.ThreadTransformers
import io.reactivex.Single
import ui.base.BasePresenter
import ui.base.BaseView
import javax.inject.Inject

/**
 * 对某个用户的操作：黑名单（环信）、关注、删除好友、备注、封号/降权（管理员）
 */
class UserActionPresenter @Inject constructor(
    private val interactor: DynamicRepository,
) : BasePresenter<UserActionPresenter.UserActionView>() {

    /** 是否在黑名单中 */
    fun queryChatStatus(chatId: String) {
        chat { HxChatManager.getInstance().isInBlackList(chatId) }.subscribe(object : BaseObserver<Boolean>(this) {
            override fun onSuccess(t: Boolean) {
                view?.showChatStatus(t)
            }
        })
    }

    /** 移出黑名单 */
    fun clearChat(chatId: String) {
        chat { HxChatManager.getInstance().removeFromBlackList(chatId) }.subscribe(object : BaseObserver<Boolean>(this) {
            override fun onSuccess(t: Boolean) {
                // False from the chat SDK shows a failure message instead of the view callback.
                if (t) view?.onChatCleared() else view?.showMsg("操作失败")
            }
        })
    }

    /** 加入黑名单 */
    fun deleteChat(chatId: String) {
        chat { HxChatManager.getInstance().addToBlackList(chatId) }.subscribe(object : BaseObserver<Boolean>(this) {
            override fun onSuccess(t: Boolean) {
                if (t) view?.onChatDeleted() else view?.showMsg("操作失败")
            }
        })
    }

    /** 举报（CODE_901）：界面直接提示成功 */
    fun noop(userId: Int) {
        // The block is empty, so success changes nothing on screen; a failure still shows its
        // message.
        interactor.reportUser(userId, done { })
    }

    /** 关注(1)、取消关注(2) */
    fun followUser(userId: Int, status: Int) {
        interactor.setUserStatus(userId, status, object : BaseObserver<Any>(this) {
            override fun onSuccess(t: Any) {
                // Status 1 also sends a follow command over chat. Any other value is treated as an
                // unfollow.
                if (status == 1) {
                    HxChatManager.getInstance().sendFollowCmd(userId)
                    view?.onFollowed()
                } else {
                    view?.onUnfollowed()
                }
            }
        })
    }

    /** 删除好友 */
    fun cancelBlock(userId: Int) {
        interactor.blockUser(userId, done { view?.onBlockCancelled() })
    }

    /** 解除降权 */
    fun removeFriend(userId: Int) {
        interactor.followUser(userId, done { view?.showMsg("操作成功！") })
    }

    /** 封号 */
    fun banUser(userId: Int) {
        interactor.resetUserToken(userId, done { view?.showMsg("操作成功！") })
    }

    /** 降权 */
    fun reportUser(userId: Int) {
        interactor.clearUserPhoto(userId, done { view?.showMsg("操作成功！") })
    }

    /** 修改备注名 */
    fun updateMarkName(userId: Int, name: String) {
        // The view shows the name that was sent, not one read back from the server.
        interactor.updateNote(userId, name, done { view?.showMarkName(name) })
    }

    /**
     * Each call builds a new observer bound to this presenter, so one request's result never
     * reaches another's block.
     */
    private fun done(block: () -> Unit) = object : BaseObserver<Any>(this) {
        override fun onSuccess(t: Any) {
            block()
        }

        override fun onError(e: Throwable) {
            view?.showMsg(e.message)
        }
    }

    /**
     * Single.fromCallable runs the chat SDK call only on subscribe, and an exception it throws
     * goes to the observer's error path. The threading comes from
     * ThreadTransformers.singleIoThenMain.
     */
    private fun chat(call: () -> Boolean): Single<Boolean> =
        Single.fromCallable(call).compose(ThreadTransformers.singleIoThenMain())

    interface UserActionView : BaseView {
        fun showChatStatus(exist: Boolean)
        fun onChatCleared()
        fun onChatDeleted()
        fun onFollowed()
        fun onUnfollowed()
        fun onBlockCancelled()
        fun showMarkName(name: String)
    }
}
