/*
 * Connects a comment screen to DynamicRepository. Each method starts one repository call with a
 * BaseObserver bound to this presenter, and its callbacks drive CommentView. Both list loads
 * report through showCommentList. Publishing changes the given CommBean in place before handing it
 * back.
 */
package app.presenter

import app.chat.HxChatManager
import app.chat.UserManager
import app.data.api.DynamicRepository
import app.net.rx.BaseObserver
import app.util.CollectionUtils
import com.common.data.bean.CommBean
import ui.base.BasePresenter
import ui.base.BaseView
import javax.inject.Inject

class CommentPresenter @Inject constructor(
    private val interactor: DynamicRepository,
) : BasePresenter<CommentPresenter.CommentView>() {

    /**
     * position is not sent to the server. It only returns through onCommentDeleted after success,
     * so the view knows which row to drop.
     */
    fun deleteComment(replyId: Int, position: Int) {
        view?.showProgress("删除中")
        interactor.deleteReply(replyId, object : BaseObserver<Any>(this) {
            override fun onError(e: Throwable) {
                // The base observer's error handling runs first, and then the progress shown above
                // is cleared, with no message of its own.
                super.onError(e)
                view?.hideProgress()
            }

            override fun onSuccess(data: Any) {
                view?.hideProgress()
                view?.showMsg("删除成功")
                view?.onCommentDeleted(position)
            }
        })
    }

    fun loadCommentList(dynamicId: Int, page: Int, pageSize: Int) {
        interactor.getCommentList(dynamicId, page, pageSize, object : BaseObserver<List<CommBean>>(this) {
            override fun onSuccess(comments: List<CommBean>) {
                view?.showCommentList(comments)
                view?.hideProgress()
            }

            override fun onError(e: Throwable) {
                // On failure the view gets null instead of a list, so showCommentList must accept
                // both.
                view?.showCommentList(null)
                view?.hideProgress()
            }
        })
    }

    /**
     * Works like loadCommentList, but is keyed by commentId and uses getReplyList. Results reach
     * the same showCommentList callback.
     */
    fun loadReplyList(commentId: Int, page: Int, pageSize: Int) {
        interactor.getReplyList(commentId, page, pageSize, object : BaseObserver<List<CommBean>>(this) {
            override fun onSuccess(comments: List<CommBean>) {
                view?.showCommentList(comments)
                view?.hideProgress()
            }

            override fun onError(e: Throwable) {
                view?.showCommentList(null)
                view?.hideProgress()
            }
        })
    }

    /**
     * No progress is shown and no view callback is made for either outcome. Failures get only the
     * base observer's handling.
     */
    fun submitReaction(dynamicId: Int, entityId: Int, targetUserId: Int, status: Int) {
        interactor.setReplyStatus(
            dynamicId,
            entityId,
            targetUserId,
            status,
            object : BaseObserver<Any>(this) {
                public override fun onSuccess(data: Any) {
                    // Only status 1 sends a praise command to targetUserId. Any other status
                    // succeeds silently.
                    if (1 == status) {
                        HxChatManager.getInstance().sendPraiseCmd(targetUserId, "评论")
                    }
                }
            })
    }

    fun publishComment(dynamicId: Int, comment: CommBean, content: String) {
        view?.showProgress("提交中")
        // The reply is posted under comment.ccId. dynamicId is not sent and only comes back
        // through onCommentPublished.
        interactor.addReply(comment.ccId, content, object : BaseObserver<Int>(this) {
            public override fun onSuccess(data: Int) {
                handlePublished((data as Number).toInt())
            }

            public override fun onError(e: Throwable) {
                view?.hideProgress()
            }

            // Builds a local reply from the current user's profile so the view can show it without
            // reloading. cId links it to the parent's ccId, and ccId is the id the server
            // returned.
            private fun handlePublished(replyId: Int) {
                val user = UserManager.getInstance().getUser()
                val replyBean: CommBean = CommBean()
                replyBean.cId = comment.ccId
                replyBean.ccId = replyId
                // creation time in seconds
                replyBean.createTime = System.currentTimeMillis() / 1000
                replyBean.content = content
                replyBean.headImg = user.headImg
                replyBean.nickname = user.nickname
                replyBean.userId = user.userId
                replyBean.age = user.age
                replyBean.sex = user.sex
                replyBean.lv = user.lv
                replyBean.vip = user.vip_mode
                // When CollectionUtils.isEmpty reports the list empty, a new list is put in. The
                // reply goes in at index 0 so it is listed first, and replyCount grows by one.
                if (CollectionUtils.isEmpty(comment.replyList)) comment.replyList = ArrayList<CommBean?>()
                comment.replyList!!.add(0, replyBean)
                comment.replyCount++
                view?.hideProgress()
                view?.onCommentPublished(dynamicId, comment)
                // The command goes to the parent comment's author, comment.userId, not to the
                // current user.
                HxChatManager.getInstance().sendCommentCmd(comment.userId, "动态")
            }
        })
    }

    interface CommentView : BaseView {
        public fun showCommentList(list: List<CommBean>?)

        public fun onCommentPublished(dynamicId: Int, comment: CommBean)

        public fun onCommentDeleted(position: Int)
    }
}
