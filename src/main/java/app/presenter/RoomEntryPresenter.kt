/*
 * Handles a room-entry screen. Each method sends one request to the injected RoomRepository and
 * handles the reply in a BaseObserver bound to this presenter. Results go back through the
 * optional view. The RoomManager singleton holds the current room info and settings. joinRoom
 * writes the room info there, and submitRoomInfo reads it, so sharing only happens after a room
 * has been stored.
 */
package app.presenter

import com.amap.api.location.AMapLocation
import com.common.data.bean.RoomInfoBean
import com.common.data.bean.RoomSettingBean

import app.chat.RoomManager
import app.data.api.RoomRepository
import app.net.rx.BaseObserver
import ui.base.BasePresenter
import ui.base.BaseView
import app.util.TextFormatter

import javax.inject.Inject

class RoomEntryPresenter @Inject constructor( val roomInteractor: RoomRepository
) : BasePresenter<RoomEntryPresenter.RoomEntryView>() {


    /**
     * If RoomManager already holds a room, this returns early and never sends a request. A stored
     * roomId equal to id counts as joined, and any other id shows a message. id must parse with
     * toInt: "1024" becomes 1024, while "abc" throws NumberFormatException.
     */
    fun joinRoom(id: String, pwd: String) {
        if (RoomManager.get().hasRoom()) {
            //直接进去
            if (RoomManager.get().roomInfo.roomId == id.toInt()) {
                view?.onRoomJoined()
            } else
                view?.showMsg("您已经有房间了！")

            view?.hideProgress()
            return
        }

        view?.showProgress("加入房间中...")
        //进入房间
        roomInteractor.enterRoom(id.toInt(), pwd, object : BaseObserver<RoomInfoBean>(this@RoomEntryPresenter) {
            override fun onSuccess(data: RoomInfoBean) {
                // The room is stored before onRoomJoined fires, so code that runs after joining
                // can read it from RoomManager.
                RoomManager.get().setRoomInfo(data)
                view?.hideProgress()
                view?.onRoomJoined()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view?.hideProgress()
            }
        })
    }

    /**
     * Does nothing for an empty path or when no room is stored. Otherwise it sends the stored
     * room's name, id and aUserId with the path and ignores the reply.
     */
    fun submitRoomInfo(imgPath: String) {
        if (TextFormatter.isNotEmpty(imgPath)) {
            if (RoomManager.get().hasRoom()) {
                val roomInfo = RoomManager.get().roomInfo
                roomInteractor.shareVideo(imgPath, roomInfo.roomName, roomInfo.roomId, roomInfo.aUserId, object : BaseObserver<Any>(this@RoomEntryPresenter) {
                    override fun onSuccess(t: Any) {
                        // nothing to do once shared
                    }
                })
            }
        }
    }

    fun loadRoomSetting() {
        roomInteractor.getRoomSettings(object : BaseObserver<RoomSettingBean>(this@RoomEntryPresenter) {
            override fun onSuccess(data: RoomSettingBean) {
                // The settings are kept in RoomManager rather than passed to the view.
                RoomManager.get().setRoomSetting(data)
            }

        })

    }

    fun updateLocation(loc: AMapLocation) {
        roomInteractor.updateLocation(loc.longitude, loc.latitude, object : BaseObserver<Any>(this@RoomEntryPresenter) {
            override fun onSuccess(t: Any) {
                //update ok
            }

        })
    }


    interface RoomEntryView : BaseView {
        fun onRoomJoined()
    }
}
