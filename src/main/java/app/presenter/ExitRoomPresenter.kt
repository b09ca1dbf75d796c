/*
 * Leaves the current room by sending the group id of RoomManager's stored roomInfo to connectChat.
 * On success it clears the stored room id before telling the view.
 */
package app.presenter

import app.chat.RoomManager
import app.data.api.RoomRepository
import app.net.rx.BaseObserver
import ui.base.BasePresenter
import ui.base.BaseView

import javax.inject.Inject

class ExitRoomPresenter @Inject constructor(private val interactor: RoomRepository) : BasePresenter<ExitRoomPresenter.ExitRoomView>() {

    fun exitRoom() {
        view?.showProgress("退出房间")
        interactor.connectChat(RoomManager.getInstance().roomInfo.groupid, object : BaseObserver<Any>(this@ExitRoomPresenter) {
            override fun onError(throwable: Throwable) {
                super.onError(throwable)
                view?.hideProgress()
            }

            override fun onSuccess(o: Any) {
                // Local room state is cleared only after the server call succeeds; on error it
                // stays as it was.
                RoomManager.getInstance().clearRoomId()
                view?.onRoomExited()
                view?.hideProgress()
            }
        })
    }

    interface ExitRoomView : BaseView {
        fun onRoomExited()
    }
}
