/*
 * Sends phone, password and code to UserRepository.resetPassword for a RegisterView. On success
 * the view is told before progress is hidden. On failure the base handler runs, progress is hidden
 * and the exception's message, which may be null, is shown as a toast.
 */
package app.presenter

import app.data.api.UserRepository
import app.net.rx.BaseObserver
import ui.base.BasePresenter
import ui.base.BaseView
import app.util.AppInitializer
import javax.inject.Inject

class RegisterPresenter @Inject
constructor(private val interactor: UserRepository) : BasePresenter<RegisterPresenter.RegisterView>() {
    fun register(phone: String, password: String, code: String) {
        interactor.resetPassword(phone, password, code, object : BaseObserver<Any>(this) {
            override fun onSuccess(data: Any) {
                view?.onRegisterSuccess()
                view?.hideProgress()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view?.hideProgress()
                AppInitializer.showToast(e.message)
            }
        })
    }


    interface RegisterView : BaseView {
        fun onRegisterSuccess()
    }
}
