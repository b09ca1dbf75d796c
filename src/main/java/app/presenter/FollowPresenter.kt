/*
 * Loads one user's profile and changes follow status through UserRepository, showing progress
 * around both requests. A failed load hides progress and calls onUserLoadFailed. setFollow reports
 * only success, by message.
 */
package app.presenter

import app.chat.HxChatManager
import app.data.api.UserRepository
import app.net.rx.BaseObserver
import com.common.data.bean.UserBean
import ui.base.BasePresenter
import ui.base.BaseView
import javax.inject.Inject

class FollowPresenter @Inject constructor(private val interactor: UserRepository): BasePresenter<FollowPresenter.FollowView>() {

    interface FollowView: BaseView {
        fun showUser(user: UserBean)
        fun onUserLoadFailed()
    }

    fun loadUser(userId: Int) {
        view?.showProgress("请求中")
        interactor.getUserInfo(userId, object : BaseObserver<UserBean>(this) {
            override fun onSuccess(t: UserBean) {
                view?.showUser(t)
                view?.hideProgress()
            }

            // super.onError runs first, then progress is hidden before onUserLoadFailed, so the
            // spinner is gone when the view handles the failure.
            override fun onError(e: Throwable) {
                super.onError(e)
                view?.hideProgress()
                view?.onUserLoadFailed()
            }
        })
    }

    /**
     * Calls setFollowStatus rather than setUserStatus. The toast appears for any status, but the
     * chat command is sent only for status 1.
     */
    fun setFollow(userId: Int, status: Int) {
        view?.showProgress("操作中")
        interactor.setFollowStatus(userId, status, object : BaseObserver<Any>(this) {
            override fun onSuccess(t: Any) {
                view?.hideProgress()
                view?.showMsg("操作成功！")
                if (status == 1) {
                    HxChatManager.instance.sendFollowCmd(userId)
                }
            }

            override fun onError(e: Throwable) {
                view?.hideProgress()
            }
        })
    }

}
