/*
 * Signs a user in for a LoginView by passing phone, password and code to
 * UserRepository.registerUser. On success the returned UserBean is stored in UserManager before
 * onLoginSuccess, so code reached from that callback sees the new user. On failure the base
 * handler runs, progress is hidden and the exception's message, which may be null, is shown as a
 * toast.
 */
package app.presenter

import app.chat.UserManager
import app.data.api.UserRepository
import app.net.rx.BaseObserver
import ui.base.BasePresenter
import ui.base.BaseView
import app.util.AppInitializer
import com.common.data.bean.UserBean
import javax.inject.Inject

class LoginPresenter2 @Inject
constructor(private val interactor: UserRepository) : BasePresenter<LoginPresenter2.LoginView>() {

    fun login(phone: String, password: String, code: String) {
        interactor.registerUser(phone, password, code, object : BaseObserver<UserBean>(this) {
            override fun onSuccess(data: UserBean) {
                UserManager.getInstance().setUser(data)
                view?.onLoginSuccess(data)
                view?.hideProgress()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view?.hideProgress()
                AppInitializer.showToast(e.message)
            }
        })
    }

    interface LoginView : BaseView {
        fun onLoginSuccess(user: UserBean)
    }
}
