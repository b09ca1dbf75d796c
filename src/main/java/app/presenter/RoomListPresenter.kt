/*
 * Handles a room list screen: joining, deleting, searching and reporting rooms. Each action is a
 * RoomRepository call whose BaseObserver callbacks update the optional view. Joining uses the same
 * already-in-a-room check against the RoomManager singleton as the entry screen. On success it
 * also logs an analytics event. Both searches report through loadHomeDataSuccess and pass null on
 * failure instead of a list.
 */
package app.presenter

import com.common.data.bean.RoomInfoBean
import com.common.data.bean.RoomListBean

import app.chat.RoomManager
import app.data.api.RoomRepository
import app.net.rx.BaseObserver
import ui.base.BasePresenter
import ui.base.BaseView
import app.util.Analytics
import app.util.AppInitializer
import app.util.TextFormatter

import javax.inject.Inject

class RoomListPresenter @Inject constructor(val roomListInteractor: RoomRepository) : BasePresenter<RoomListPresenter.RoomListView>() {


    /**
     * When a room is already stored, this returns early: a matching id reports joined, and any
     * other id shows a message. A non-numeric id throws from toInt.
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

        view?.showProgress("加入中")
        roomListInteractor.enterRoom(id.toInt(), pwd, object : BaseObserver<RoomInfoBean>(this@RoomListPresenter) {
            override fun onSuccess(data: RoomInfoBean) {
                RoomManager.get().setRoomInfo(data)
                view?.hideProgress()
                view?.onRoomJoined()
                // The event label depends only on whether pwd is non-empty. An empty password logs
                // a public-room join, and any other value logs a private one.
                Analytics.logEventWithType("fangjianshu",
                        if (TextFormatter.isNotEmpty(pwd)) "加入私密房间" else "加入公开房间")
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view?.hideProgress()
            }
        })
    }

    /**
     * position is never sent to the server. It is only handed back to onRoomDeleted after a
     * successful leaveRoom call.
     */
    fun deleteRoom(position: Int, id: Int) {
        view?.showProgress("删除中")
        roomListInteractor.leaveRoom(id, object : BaseObserver<Any>(this@RoomListPresenter) {
            // This hides progress and passes the error to super.onError, as in joinRoom.
            override fun onError(e: Throwable) {
                super.onError(e)
                view?.hideProgress()
            }

            override fun onSuccess(data: Any) {
                view?.hideProgress()
                AppInitializer.showToast("删除成功！")
                view?.onRoomDeleted(position)
            }
        })
    }

    fun loadHomeRooms(page: Int, pageSize: Int, sort: Int, area: Int, key: String, minAge: Int, maxAge: Int, sex: String) {
        // The repository takes key before sort and area, which is a different order from this
        // method's parameters.
        roomListInteractor.searchRooms(page, pageSize, key, sort, area, minAge, maxAge, sex, object : BaseObserver<List<RoomListBean>>(this@RoomListPresenter) {
            override fun onSuccess(data: List<RoomListBean>) {
                view?.loadHomeDataSuccess(data)
            }

            // This does not call super.onError, so the view learns of the failure only as a null
            // list.
            override fun onError(e: Throwable) {
                view?.loadHomeDataSuccess(null)
            }
        })
    }

    fun loadFilteredRooms( page: Int, pageSize: Int, sort: Int, area: Int, key: String, minAge: Int, maxAge: Int, sex: String) {
        // Works the same way as loadHomeRooms but calls searchAllRooms. Both searches report
        // through loadHomeDataSuccess, so the view gets no sign of which search produced a result.
        roomListInteractor.searchAllRooms(page, pageSize, key, sort, area, minAge, maxAge, sex, object : BaseObserver<List<RoomListBean>>(this@RoomListPresenter) {
            override fun onSuccess(data: List<RoomListBean>) {
                view?.loadHomeDataSuccess(data)
            }

            override fun onError(e: Throwable) {
                view?.loadHomeDataSuccess(null)
            }
        })

    }

    fun reportRoom(id: Int) {
        view?.showProgress("举报中")

        roomListInteractor.reportRoom(id, object : BaseObserver<Any>(this@RoomListPresenter) {
            // Unlike the other error handlers, this one skips super.onError and only hides
            // progress.
            override fun onError(e: Throwable) {
                view?.hideProgress()
            }

            override fun onSuccess(data: Any) {
                AppInitializer.showToast("举报信息已经收到了，我们会尽快处理！")
                view?.hideProgress()
            }
        })
    }


    interface RoomListView : BaseView {
        fun onRoomJoined()
        fun onRoomDeleted(position: Int)
        /**
         * null means the search failed, which is different from an empty list.
         */
        fun loadHomeDataSuccess(data: List<RoomListBean>?)//刷新房间
    }


}
