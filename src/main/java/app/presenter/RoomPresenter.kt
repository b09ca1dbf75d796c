/*
 * Drives a shared viewing room. Server calls go through RoomRepository, and each result that
 * returns a RoomInfoBean replaces RoomManager's room before the RoomView is notified, so the view
 * and other readers of RoomManager stay in step. Online checks ask the server for a user's status
 * and reduce the reply to one boolean. Chat work goes through HxChatManager: joinGroup logs in
 * first and, only on success, hands the group id to sendMessage, which runs the chat call on the
 * io scheduler.
 */
package app.presenter

import app.chat.HxChatManager
import app.chat.RoomManager
import app.chat.UserManager
import app.data.api.RoomRepository
import app.net.rx.BaseObserver
import ui.base.BasePresenter
import ui.base.BaseView
import app.util.Analytics
import com.common.data.bean.RoomInfoBean
import com.common.data.bean.UserBean
import com.hyphenate.EMCallBack
import io.reactivex.functions.Function
import javax.inject.Inject

class RoomPresenter @Inject
constructor(private val interactor: RoomRepository) : BasePresenter<RoomPresenter.RoomView>() {

    // The view gets the movie's name and resource from the argument but the film id from the
    // server's reply.
    fun switchMovie(movie: RoomInfoBean.MovieClass, roomId: Int) {
        interactor.changeFilm(roomId, movie.fId, object : BaseObserver<RoomInfoBean>(this) {
            override fun onSuccess(it: RoomInfoBean) {
                RoomManager.getInstance().setRoomInfo(it)
                view?.onMovieSwitched(movie.name, movie.resource, it.fId)
                view?.hideProgress()
                view?.showMsg("电影切换成功！")
                Analytics.logEventWithType("fangjian", "房间切换电影")
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view?.hideProgress()
            }
        })
    }

    // The requested speed, not a value read from the reply, is passed to onSpeedChanged.
    fun changeSpeed(speed: Int, time: Long) {
        view?.showProgress("切换中")
        interactor.updateRoomSpeed(speed, time, object : BaseObserver<RoomInfoBean>(this) {
            override fun onSuccess(it: RoomInfoBean) {
                RoomManager.getInstance().setRoomInfo(it)
                view?.onSpeedChanged(speed)
                view?.hideProgress()
                Analytics.logEventWithType("fangjian", "房间切换播放速度")
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view?.hideProgress()
            }
        })
    }

    fun checkOnlineStatus(userId: Int) {
        view?.showProgress("同步中")
        interactor.getUsersOnline(intArrayOf(userId), object : BaseObserver<HashMap<String, String>>(this) {
            override fun onSuccess(it: HashMap<String, String>) {
                // The loop stops at the first value equal to "online"; an empty map or one with no
                // such value gives false. For example {"12":"offline","15":"online"} reports true.
                for ((_, value) in it) {
                    if (value == "online") {
                        view?.setUserOnline(true)
                        return
                    }
                }
                view?.setUserOnline(false)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view?.setUserOnline(false)
            }
        })
    }

    // This works like checkOnlineStatus, but asks about RoomManager's other user and reports
    // through setHostOnline. The getOwnUsername result is not used.
    fun syncOnlineStatus() {
        view?.showProgress("同步中")
        interactor.getUsersOnline(intArrayOf(RoomManager.getInstance().getOtherUserId()), object : BaseObserver<HashMap<String, String>>(this) {
            override fun onSuccess(it: HashMap<String, String>) {
                HxChatManager.getInstance().getOwnUsername()
                for ((_, value) in it) {
                    if (value == "online") {
                        view?.setHostOnline(true)
                        return
                    }
                }
                view?.setHostOnline(false)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view?.setHostOnline(false)
            }
        })
    }

    // There is no onError override, so failures get only BaseObserver's default handling and the
    // view is not notified.
    fun refreshRoomInfo() {
        interactor.fetchRoomDetail(object : BaseObserver<RoomInfoBean>(this) {
            override fun onSuccess(it: RoomInfoBean) {
                RoomManager.getInstance().setRoomInfo(it)
                view?.onRoomInfoRefreshed()
            }
        })
    }

    fun loadRoomUsers() {
        interactor.getRoomUsers(object : BaseObserver<List<UserBean>>(this) {
            override fun onSuccess(data: List<UserBean>) {
                RoomManager.getInstance().setUsers(data)
                view?.onUserListLoaded(data)
            }

            // On failure RoomManager's user list is set to null as well, so stale users are not
            // kept after a failed load.
            override fun onError(e: Throwable) {
                RoomManager.getInstance().setUsers(null)
                view?.onUserListLoaded(null)
            }
        })
    }

    // The string is wrapped in a Single and moved to the io scheduler, so the chat call in
    // SendMessageMapper runs off the calling thread. The disposable is stored in disposables, and
    // subscribe has no error consumer.
    fun sendMessage(message: String) {
        disposables.add(io.reactivex.Single.just(message)
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .map(SendMessageMapper(message))
                .subscribe())
    }

    // This is a pass-through map step that calls joinGroup2 with the constructor's message and
    // returns its input unchanged; the side effect is its only purpose.
    inner class SendMessageMapper(private val message: String) : Function<String, String> {

        override fun apply(it: String): String {
            HxChatManager.getInstance().joinGroup2(message)
            return it
        }
    }

    // It logs into chat with the current user's id from UserManager, then passes groupId to
    // sendMessage, which ends up calling joinGroup2 with it. Login errors and progress are
    // ignored.
    fun joinGroup(groupId: String) {
        HxChatManager.getInstance().login2(UserManager.getInstance().getUser().userId, object : EMCallBack {
            override fun onSuccess() {
                sendMessage(groupId)
            }
            override fun onError(i: Int, s: String?) {
            }
            override fun onProgress(i: Int, s: String?) {
            }
        })
    }

    // The server's remaining user list and the removed id are both passed to onUserRemoved.
    fun kickUser(userId: Int) {
        view?.showProgress("移出中")
        interactor.removeUserFromRoom(userId, object : BaseObserver<List<UserBean>>(this) {
            override fun onSuccess(t: List<UserBean>) {
                view?.hideProgress()
                view?.onUserRemoved(t, userId)
                view?.showMsg("移出成功！")
                Analytics.logEventWithType("fangjian", "房间房主踢人")
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view?.hideProgress()
            }
        })
    }


    // RoomManager is updated but the view is not notified.
    fun removeMovie(movieId: Int) {
        interactor.removeFilm(movieId, object : BaseObserver<RoomInfoBean>(this) {
            override fun onSuccess(t: RoomInfoBean) {
                RoomManager.getInstance().setRoomInfo(t)
                Analytics.logEventWithType("fangjian", "房间移除电影")
            }
        })
    }

    interface RoomView : BaseView {
        fun onMovieSwitched(name: String, resource: String, fId: Int)
        fun onRoomInfoRefreshed()
        fun onSpeedChanged(speed: Int)
        fun onUserListLoaded(userList: List<UserBean>?)
        fun onUserRemoved(users: List<UserBean>, userId: Int)
        fun setHostOnline(online: Boolean)
        fun setUserOnline(online: Boolean)
    }
}
