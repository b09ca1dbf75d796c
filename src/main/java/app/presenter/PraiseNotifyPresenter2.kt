/*
 * Loads pages of praise notifications for a PraiseNotifyView through UserRepository, and
 * separately calls clearCommentCount without reporting anything to the view.
 */
package app.presenter

import com.common.data.bean.PraiseNotifyBean
import app.data.api.UserRepository
import app.net.rx.BaseObserver
import ui.base.BasePresenter
import ui.base.BaseView
import javax.inject.Inject

class PraiseNotifyPresenter2 @Inject
constructor(private val interactor: UserRepository) : BasePresenter<PraiseNotifyPresenter2.PraiseNotifyView>() {

    fun loadUnreadCount() {
        // The success callback is empty and onError is not overridden, so failures get
        // BaseObserver's default handling only.
        interactor.clearCommentCount(object : BaseObserver<Any>(this) {
            override fun onSuccess(data: Any) {
            }
        })
    }

    fun loadPraiseNotify(page: Int, size: Int) {
        interactor.getPraiseNotifyList(page, size, object : BaseObserver<List<PraiseNotifyBean>>(this) {
            override fun onSuccess(data: List<PraiseNotifyBean>) {
                view?.showPraiseNotify(data)
            }

            // The view receives null on failure and a list, possibly empty, on success, so it can
            // tell the two apart.
            override fun onError(e: Throwable) {
                view?.showPraiseNotify(null)
            }
        })
    }

    interface PraiseNotifyView : BaseView {
        fun showPraiseNotify(list: List<PraiseNotifyBean>?)
    }
}
