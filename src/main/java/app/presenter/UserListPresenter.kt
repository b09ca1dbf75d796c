/*
 * Searches users by key and lets the list follow them through DynamicRepository. Search results go
 * to UserListView, with null on failure, while follow changes produce no view feedback.
 */
package app.presenter

import app.chat.HxChatManager
import app.data.api.DynamicRepository
import app.net.rx.BaseObserver
import com.common.data.bean.UserBean
import ui.base.BasePresenter
import ui.base.BaseView
import javax.inject.Inject

class UserListPresenter @Inject constructor(private val interactor: DynamicRepository): BasePresenter<UserListPresenter.UserListView>()  {

    interface UserListView: BaseView {
        fun showUsers(users: List<UserBean>?)
    }

    fun searchUsers(key: String, page: Int, pageSize: Int) {
        // The first three arguments are fixed; the search key and the paging values follow them.
        interactor.searchUsers(0, 99, "", key, page, pageSize, object : BaseObserver<List<UserBean>>(this) {
            override fun onSuccess(data: List<UserBean>) {
                view?.showUsers(data)
            }

            override fun onError(e: Throwable) {
                view?.showUsers(null)
            }
        })
    }

    /**
     * Only status 1 sends the follow chat command. Failures have no override and are left to
     * BaseObserver.
     */
    fun setFollow(userId: Int, status: Int) {
        interactor.setUserStatus(userId, status, object : BaseObserver<Any>(this) {
            override fun onSuccess(t: Any) {
                if (status == 1) {
                    HxChatManager.instance.sendFollowCmd(userId)
                }
            }
        })
    }
}
