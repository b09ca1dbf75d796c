/*
 * Fetches the unread counts and passes them to the view. Only success is handled, so a failure
 * falls to BaseObserver's default handling and the view is not called.
 */
package app.presenter

import app.data.api.UserRepository
import app.model.bean.LikeCountBean
import app.net.rx.BaseObserver
import ui.base.BasePresenter
import ui.base.BaseView
import javax.inject.Inject

/**
 * 未读数：点赞、评论和系统通知的未读数量（CODE_220）
 */
class UnreadCountPresenter @Inject constructor(
    private val interactor: UserRepository,
) : BasePresenter<UnreadCountPresenter.UnreadCountView>() {

    fun loadUnreadCount() {
        interactor.getUnreadCounts(object : BaseObserver<LikeCountBean>(this) {
            override fun onSuccess(data: LikeCountBean) {
                view?.showUnreadCount(data)
            }
        })
    }

    interface UnreadCountView : BaseView {
        fun showUnreadCount(bean: LikeCountBean)
    }
}
