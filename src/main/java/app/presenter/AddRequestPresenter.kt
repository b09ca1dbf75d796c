/*
 * Sends a friend-add request for an AddRequestView. The message goes to the user through
 * DynamicRepository, and only after the server accepts it does HxChatManager send the
 * friend-request command and the view get notified.
 */
package app.presenter

import app.chat.HxChatManager
import app.data.api.DynamicRepository
import app.net.rx.BaseObserver
import ui.base.BasePresenter
import ui.base.BaseView
import javax.inject.Inject

class AddRequestPresenter @Inject
constructor(private val interactor: DynamicRepository) : BasePresenter<AddRequestPresenter.AddRequestView>() {

    fun sendAddRequest(userId: Int, content: String) {
        view?.showProgress("添加中")
        interactor.sendPrivateMessage(userId, content, object : BaseObserver<Any>(this) {
            override fun onSuccess(it: Any) {
                view?.hideProgress()
                HxChatManager.getInstance().sendFriendRequestCmd(userId)
                view?.showMsg("添加请求发送成功！")
                view?.onAddRequestSent()
            }

            // Only the progress indicator is cleared; BaseObserver's own onError is not called, so
            // no base error handling runs for this request.
            override fun onError(e: Throwable) {
                view?.hideProgress()
            }
        })
    }

    interface AddRequestView : BaseView {
        fun onAddRequestSent()
    }
}
