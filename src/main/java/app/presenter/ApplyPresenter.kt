/*
 * Drives a screen of incoming user applications by asking UserRepository to fetch, clear or answer
 * them and passing each outcome to the attached ApplyView. Every view call goes through view?, so
 * a detached view silently drops results. A failed fetch reaches the view as a null list rather
 * than as an error. An accepted application also sends a chat message through HxChatManager.
 */
package app.presenter

import app.chat.HxChatManager
import app.data.api.UserRepository
import app.net.rx.BaseObserver
import app.util.AppPrefs
import com.common.data.bean.UserApplyBean
import ui.base.BasePresenter
import ui.base.BaseView
import javax.inject.Inject

class ApplyPresenter @Inject constructor(private val interactor: UserRepository): BasePresenter<ApplyPresenter.ApplyView>() {

    interface ApplyView: BaseView {
        fun showApplies(applies: List<UserApplyBean>?)
        fun onApplyHandled(position: Int)
    }

    /**
     * An error yields showApplies(null), so the view must tell a failed load apart from an empty
     * page.
     */
    fun loadApplies(page: Int, pageSize: Int) {
        interactor.getUserApplies(page, pageSize, object : BaseObserver<List<UserApplyBean>>(this) {
            override fun onSuccess(t: List<UserApplyBean>) {
                view?.showApplies(t)
            }

            override fun onError(e: Throwable) {
                view?.showApplies(null)
            }
        })
    }

    fun clearApplyCount() {
        interactor.clearApplyCount(object : BaseObserver<Any>(this) {
            override fun onSuccess(t: Any) {
                // The stored count is reset only after the server confirms; if the request fails,
                // the preference keeps its old value.
                AppPrefs.instance.putInt("TIPS_MY_COUNT_KEY", 0)
            }
        })
    }

    fun handleApply(userBean: UserApplyBean, accept: Boolean, position: Int) {
        view?.showProgress("操作中")
        // Accept maps to status 1 and reject maps to 0. onApplyHandled runs for either choice, and
        // position comes back unchanged so the view can update that row.
        interactor.updateUserStatus(userBean.userId, if (accept) 1 else 0, object : BaseObserver<Any>(this) {
            override fun onSuccess(t: Any) {
                if (accept) {
                    view?.showMsg("添加成功！")
                    HxChatManager.instance.sendFriendAcceptedMessage(userBean.userId, userBean.nickname, userBean.headImg, userBean.vip_mode)
                }
                view?.hideProgress()
                view?.onApplyHandled(position)
            }

            override fun onError(error: Throwable) {
                view?.hideProgress()
            }
        })
    }

}
