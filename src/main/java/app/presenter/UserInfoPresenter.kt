/*
 * Fetches a user profile, stores it in UserManager, then shows it. Storing comes first, so
 * anything the view reads from UserManager is already current.
 */
package app.presenter

import app.chat.UserManager
import app.data.api.UserRepository
import app.net.rx.BaseObserver
import com.common.data.bean.UserBean
import ui.base.BasePresenter
import ui.base.BaseView
import javax.inject.Inject

/**
 * 我的资料（CODE_106），拿到后存入UserManager
 */
class UserInfoPresenter @Inject constructor(
    private val interactor: UserRepository,
) : BasePresenter<UserInfoPresenter.UserInfoView>() {

    fun loadUserInfo() {
        interactor.fetchUserProfile(object : BaseObserver<UserBean>(this) {
            override fun onSuccess(data: UserBean) {
                UserManager.get().setUser(data)
                view?.showUserInfo(data)
            }
        })
    }

    interface UserInfoView : BaseView {
        fun showUserInfo(user: UserBean)
    }
}
