/*
 * Joins a room by id and password, or short-circuits when RoomManager already holds a room. In
 * that case the same room counts as joined and any other room is refused. Only the server path
 * stores the returned RoomInfoBean in RoomManager.
 */
package app.presenter

import com.common.data.bean.RoomInfoBean

import app.chat.RoomManager
import app.data.api.RoomRepository
import app.net.rx.BaseObserver
import ui.base.BasePresenter
import ui.base.BaseView

import javax.inject.Inject

class JoinRoomPresenter @Inject constructor(private val interactor: RoomRepository) : BasePresenter<JoinRoomPresenter.JoinRoomView>() {

    fun joinRoom(id: String, pwd: String) {
        if (RoomManager.getInstance().hasRoom()) {
            // id must be a decimal integer string, since toInt throws NumberFormatException
            // otherwise. For example, a held roomId of 12 and an id of "12" succeed without a
            // request.
            if (RoomManager.getInstance().roomInfo.roomId == id.toInt()) {
                view?.onJoinSuccess()
            } else {
                view?.showMsg("您已经有房间了！")
            }
            view?.hideProgress()
        } else {
            view?.showProgress("加入房间中...")
            interactor.enterRoom(id.toInt(), pwd, object : BaseObserver<RoomInfoBean>(this@JoinRoomPresenter) {
                override fun onSuccess(bean: RoomInfoBean) {
                    RoomManager.getInstance().roomInfo = bean
                    view?.hideProgress()
                    view?.onJoinSuccess()
                }

                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    view?.hideProgress()
                }
            })
        }
    }

    interface JoinRoomView : BaseView {
        fun onJoinSuccess()
    }
}
