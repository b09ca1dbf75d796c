/*
 * Loads one page of praise notifications for the view and, separately, clears the unread praise
 * count on the server. Neither call depends on the other.
 */
package app.presenter

import app.data.api.UserRepository
import app.net.rx.BaseObserver
import com.common.data.bean.PraiseNotifyBean
import ui.base.BasePresenter
import ui.base.BaseView
import javax.inject.Inject

/**
 * 赞的通知（CODE_224），打开时清除未读（CODE_221）
 */
class PraiseNotifyPresenter @Inject constructor(
    private val interactor: UserRepository,
) : BasePresenter<PraiseNotifyPresenter.PraiseNotifyView>() {

    fun markPraiseNotifyRead() {
        // Only onSuccess is overridden, and it does nothing. A failed clear is left to
        // BaseObserver's default handling.
        interactor.clearLikeCount(object : BaseObserver<Any>(this) {
            override fun onSuccess(data: Any) {
            }
        })
    }

    fun loadPraiseNotifies(page: Int, pageSize: Int) {
        // page and pageSize go to the request unchanged.
        interactor.getPraiseNotices(page, pageSize, object : BaseObserver<List<PraiseNotifyBean>>(this) {
            override fun onSuccess(data: List<PraiseNotifyBean>) {
                view?.showPraiseNotifies(data)
            }

            // null tells the view the load failed
            override fun onError(e: Throwable) {
                view?.showPraiseNotifies(null)
            }
        })
    }

    interface PraiseNotifyView : BaseView {
        fun showPraiseNotifies(results: List<PraiseNotifyBean>?)
    }
}
