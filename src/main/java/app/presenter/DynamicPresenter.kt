/*
 * Serves the detail screen of a single dynamic: loading it, commenting, praising, following its
 * user, reporting and deleting, each through DynamicRepository with results sent to DynamicView.
 * Unlike the list presenter, praise and follow report both outcomes, choosing the callback by
 * whether status equals 1. A new comment is built on the client from the id the server returns
 * plus the signed-in user's profile, so the view can show it without reloading.
 */
package app.presenter

import app.chat.HxChatManager
import app.chat.UserManager
import app.data.api.DynamicRepository
import app.net.rx.BaseObserver
import app.util.Analytics
import com.common.data.bean.CommBean
import com.common.data.bean.DynamicBean
import ui.base.BasePresenter
import ui.base.BaseView
import javax.inject.Inject

class DynamicPresenter @Inject constructor(private val interactor: DynamicRepository): BasePresenter<DynamicPresenter.DynamicView>() {

    interface DynamicView: BaseView {
        fun onCommentAdded(comment: CommBean)
        fun showDynamicDetail(dynamic: DynamicBean?)
        fun onPraiseSuccess()
        fun onFollowSuccess()
        fun onUnfollowSuccess()
        fun onDeleteSuccess()
        fun onUnpraiseSuccess()
    }

    /**
     * Any status other than 1 counts as unfollow. The chat command, the toast and onFollowSuccess
     * happen only for status 1.
     */
    fun followUser(userId: Int, status: Int) {
        interactor.setUserStatus(userId, status, object : BaseObserver<Any>(this) {
            override fun onSuccess(t: Any) {
                if (status == 1) {
                    HxChatManager.instance.sendFollowCmd(userId)
                    view?.showMsg("关注成功！")
                    view?.onFollowSuccess()
                } else {
                    view?.onUnfollowSuccess()
                }
            }
        })
    }

    /**
     * userId is used only as the target of the comment chat command; addComment itself receives
     * just dynamicId and contents.
     */
    fun addComment(dynamicId: Int, userId: Int, contents: String) {
        view?.showProgress("提交中")
        interactor.addComment(dynamicId, contents, object : BaseObserver<Int>(this) {
            override fun onSuccess(ccId: Int) {
                // Build the new comment locally from the current user's profile
                val user = UserManager.get().user
                val comment = CommBean()
                comment.cId = dynamicId
                comment.ccId = ccId
                // The millisecond clock is divided by 1000 and truncated to whole seconds, so
                // 12999 becomes 12.
                comment.createTime = System.currentTimeMillis() / 1000
                comment.content = contents
                comment.headImg = user.headImg
                comment.nickname = user.nickname
                comment.userId = user.userId
                comment.age = user.age
                comment.sex = user.sex
                comment.lv = user.lv
                comment.vip = user.vip_mode
                // Progress is hidden before onCommentAdded, and the chat command is sent last,
                // after the view already has the comment.
                view?.hideProgress()
                view?.onCommentAdded(comment)
                HxChatManager.instance.sendCommentCmd(userId, "动态")
            }

            override fun onError(e: Throwable) {
                view?.hideProgress()
            }
        })
    }

    /**
     * hideProgress runs on both paths even though this method never shows progress. The analytics
     * event is logged only when the load succeeds.
     */
    fun loadDynamicDetail(dynamicId: Int) {
        interactor.getDynamicDetail(dynamicId, object : BaseObserver<DynamicBean>(this) {
            override fun onSuccess(data: DynamicBean) {
                view?.showDynamicDetail(data)
                Analytics.logEventWithType("dongtai", "动态详情")
                view?.hideProgress()
            }

            override fun onError(e: Throwable) {
                view?.showDynamicDetail(null)
                view?.hideProgress()
            }
        })
    }

    /**
     * The id is passed straight to reportDynamic. Success is ignored, and failures go to
     * BaseObserver's own onError.
     */
    fun reportDynamic(commentId: Int) {
        interactor.reportDynamic(commentId, object : BaseObserver<Any>(this) {
            override fun onSuccess(t: Any) {
            }
        })
    }

    /**
     * Status 1 leads to onPraiseSuccess and then the praise chat command; any other value leads
     * only to onUnpraiseSuccess.
     */
    fun praiseDynamic(dynamicId: Int, userId: Int, status: Int) {
        interactor.setCommentStatus(dynamicId, userId, status, object : BaseObserver<Any>(this) {
            override fun onSuccess(t: Any) {
                if (status == 1) {
                    view?.onPraiseSuccess()
                    HxChatManager.instance.sendPraiseCmd(userId, "动态")
                } else {
                    view?.onUnpraiseSuccess()
                }
            }
        })
    }

    /**
     * Calls the repository's deleteComment with the dynamic id. onError runs super.onError before
     * hiding progress.
     */
    fun deleteDynamic(dynamicId: Int) {
        view?.showProgress("删除中")
        interactor.deleteComment(dynamicId, object : BaseObserver<Any>(this) {
            override fun onSuccess(t: Any) {
                view?.hideProgress()
                view?.onDeleteSuccess()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view?.hideProgress()
            }
        })
    }

}
