/*
 * Removes the signed-in account for a LogoutView through UserRepository.deleteAccount, showing
 * progress while the call runs.
 */
package app.presenter

import app.data.api.UserRepository
import app.net.rx.BaseObserver
import ui.base.BasePresenter
import ui.base.BaseView
import javax.inject.Inject

class LogoutPresenter @Inject
constructor(private val interactor: UserRepository) : BasePresenter<LogoutPresenter.LogoutView>() {

    fun logout() {
        view?.showProgress("注销中")
        interactor.deleteAccount(object : BaseObserver<Any>(this) {
            // A failure only hides progress; no message is shown here and BaseObserver's onError
            // is not called.
            override fun onError(e: Throwable) {
                view?.hideProgress()
            }
            override fun onSuccess(t: Any) {
                view?.showMsg("账号已成功注销!")
                view?.hideProgress()
                view?.onLogoutSuccess()
            }
        })
    }

    interface LogoutView : BaseView {
        fun onLogoutSuccess()
    }
}
