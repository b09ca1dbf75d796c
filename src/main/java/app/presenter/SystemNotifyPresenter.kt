/*
 * Loads paged system notifications from UserRepository into SystemNotifyView, and asks the server
 * to clear the system notification count.
 */
package app.presenter

import app.data.api.UserRepository
import app.net.rx.BaseObserver
import com.common.data.bean.SystemNotifyBean
import ui.base.BasePresenter
import ui.base.BaseView
import javax.inject.Inject

class SystemNotifyPresenter @Inject constructor(
    private val interactor: UserRepository,
) : BasePresenter<SystemNotifyPresenter.SystemNotifyView>() {

    fun markAllRead() {
        interactor.clearSysCount(object : BaseObserver<Any>(this) {
            // The result is ignored. No view callback follows, and errors get only the base
            // observer's handling.
            public override fun onSuccess(data: Any) {
            }
        })
    }

    fun loadSystemNotify(page: Int, pageSize: Int) {
        interactor.getSystemNotifications(page, pageSize, object : BaseObserver<List<SystemNotifyBean>>(this) {
            public override fun onSuccess(data: List<SystemNotifyBean>) {
                view?.showSystemNotify(data)
            }

            public override fun onError(e: Throwable) {
                // Errors reach the view as null instead of a list, so the view must handle both.
                view?.showSystemNotify(null)
            }
        })
    }

    interface SystemNotifyView : BaseView {
        public fun showSystemNotify(notifies: List<SystemNotifyBean>?)
    }
}
