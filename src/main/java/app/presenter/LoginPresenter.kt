/*
 * Logs a user in with an account and password or with a WeChat token, then fetches the user's
 * current room before telling the view to move on. Both ways share LoginObserver, which stores the
 * user and, for password logins only, the account name. The progress dialog opened at the start is
 * closed on each path after it: login failure, room success and room failure. A failed room fetch
 * still calls onRoomLoaded.
 */
package app.presenter

import app.chat.RoomManager
import app.chat.UserManager
import app.data.api.UserRepository
import app.net.rx.BaseObserver
import app.util.AppInitializer
import app.util.AppPrefs
import com.common.data.bean.RoomInfoBean
import com.common.data.bean.UserBean
import com.common.data.bean.WxLoginBean
import ui.base.BasePresenter
import ui.base.BaseView
import javax.inject.Inject

/**
 * 登录：账号密码（CODE_104）或微信（CODE_105）；成功后保存用户，再取当前房间（CODE_308）；聊天在首页登录
 */
class LoginPresenter @Inject constructor(
    private val interactor: UserRepository,
) : BasePresenter<LoginPresenter.LoginView>() {

    fun loginWithPassword(account: String?, password: String?) {
        // Null or empty fields stop here with a toast, before any progress dialog or request.
        if (account.isNullOrEmpty() || password.isNullOrEmpty()) {
            AppInitializer.showToast("请输入账号和密码")
            return
        }
        view?.showProgress("登录中...")
        interactor.loginByPassword(account, password, LoginObserver(account))
    }

    fun loginWithWechat(bean: WxLoginBean) {
        view?.showProgress("登录中...")
        // A null account leaves the stored user name as it was.
        interactor.loginByWechat(bean.token, LoginObserver(null))
    }

    /**
     * Stores the user (and the account typed, for the next login), then loads the user's current
     * room; the home screen logs in to chat.
     */
    private inner class LoginObserver(val account: String?) : BaseObserver<UserBean>(this) {
        override fun onSuccess(user: UserBean) {
            UserManager.getInstance().setUser(user)
            account?.let { AppPrefs.getInstance().putString("userName", it) }
            // The room is fetched only after the user is stored, and the progress dialog stays up
            // until the fetch returns.
            loadRoomInfo()
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            view?.hideProgress()
            AppInitializer.showToast(e.message)
        }
    }

    private fun loadRoomInfo() {
        interactor.getRoomInfo(object : BaseObserver<RoomInfoBean>(this) {
            override fun onSuccess(roomInfo: RoomInfoBean) {
                // The room is stored before the view is told, so the next screen can read it from
                // RoomManager.
                RoomManager.getInstance().roomInfo = roomInfo
                view?.hideProgress()
                view?.onRoomLoaded()
            }

            // A failed room fetch does not stop the login; the user simply has no room.
            override fun onError(e: Throwable) {
                super.onError(e)
                view?.hideProgress()
                view?.onRoomLoaded()
            }
        })
    }

    interface LoginView : BaseView {
        fun onRoomLoaded()
    }
}
