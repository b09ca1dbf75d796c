/*
 * Creates a room in a fixed chain: chat login, chat group creation, server room creation,
 * attaching a film, then switching to that film. Each step starts the next only from its success
 * path. RoomManager's roomInfo is overwritten twice on the way, so onRoomReady receives the state
 * left by fetchRoom. The progress dialog opened in createRoom is closed on each error path here
 * and on final success.
 */
package app.presenter

import com.common.data.bean.RoomInfoBean
import com.hyphenate.EMCallBack

import app.chat.HxChatManager
import app.chat.RoomManager
import app.chat.UserManager
import app.data.api.RoomRepository
import app.net.rx.BaseObserver
import app.util.Analytics
import app.util.TextFormatter
import ui.base.BasePresenter
import ui.base.BaseView

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class CreateRoomPresenter @Inject constructor(private val interactor: RoomRepository) : BasePresenter<CreateRoomPresenter.CreateRoomView>() {

    fun createRoom(roomName: String, roomIcon: String, roomPwd: String, roomType: Int, movieName: String, movieUrl: String, resource: String) {
        view?.showProgress("房间创建中")
        // The room fields travel inside CreateRoomCallback because nothing else runs until the
        // chat login reports back.
        HxChatManager.getInstance().login2(UserManager.getInstance().user.userId, CreateRoomCallback(this, roomName, roomIcon, roomPwd, roomType, movieName, movieUrl, resource))
    }

    private fun initRoomFilm(bean: RoomInfoBean, movieName: String, movieUrl: String, resource: String) {
        interactor.addRoomFilm(bean, movieName, movieUrl, resource, object : BaseObserver<RoomInfoBean>(this@CreateRoomPresenter) {
            override fun onSuccess(bean: RoomInfoBean) {
                RoomManager.getInstance().roomInfo = bean
                // Switches to the first film of the returned list with type 0; the list must hold
                // at least one entry, since index 0 of an empty list throws.
                fetchRoom(0, bean.list[0].fId)
            }

            override fun onError(throwable: Throwable) {
                super.onError(throwable)
                view?.hideProgress()
            }
        })
    }

    private fun fetchRoom(type: Int, id: Int) {
        interactor.changeFilm(type, id, object : BaseObserver<RoomInfoBean>(this@CreateRoomPresenter) {
            override fun onSuccess(bean: RoomInfoBean) {
                RoomManager.getInstance().roomInfo = bean
                view?.hideProgress()
                view?.onRoomReady(bean)
            }

            override fun onError(throwable: Throwable) {
                super.onError(throwable)
                view?.hideProgress()
            }
        })
    }

    // After chat login, creates the chat group and then the room bound to that group id
    class CreateRoomCallback(
        private val presenter: CreateRoomPresenter,
        private val roomName: String,
        private val roomIcon: String,
        private val roomPwd: String,
        private val roomType: Int,
        private val movieName: String,
        private val movieUrl: String,
        private val resource: String
    ) : EMCallBack {
        override fun onSuccess() {
            // createGroup2 and requestCreateRoom both run inside map on the io scheduler, so the
            // group id returned by the first becomes the roomId of the second. Only failures reach
            // the main thread, through the error consumer.
            val disposable = Single.just(roomName)
                .map { name -> HxChatManager.getInstance().createGroup2(name) }
                .map { roomId ->
                    presenter.requestCreateRoom(roomName, roomIcon, roomPwd, roomType, movieName, movieUrl, resource, roomId)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { }, Consumer { throwable ->
                    presenter.view?.hideProgress()
                    presenter.view?.showMsg("创建房间失败，请重试！" + throwable.message)
                    throwable.printStackTrace()
                })

            // Adding the disposable to presenter.disposables keeps this chain with the presenter's
            // other subscriptions.
            presenter.disposables.add(disposable)
        }

        override fun onError(i: Int, s: String?) {
            // Hops to the main thread before touching the view, and appends the error text, or
            // nothing when it is null.
            AndroidSchedulers.mainThread().scheduleDirect {
                presenter.view?.hideProgress()
                presenter.view?.showMsg("创建房间失败，请重试！" + (s ?: ""))
            }
        }
        override fun onProgress(i: Int, s: String?) {}
    }

    private fun requestCreateRoom(roomName: String, roomIcon: String, roomPwd: String, roomType: Int, movieName: String, movieUrl: String, resource: String, roomId: String) {
        interactor.createRoom(roomName, movieUrl, roomPwd, roomType, roomIcon, roomId, 10, object : BaseObserver<RoomInfoBean>(this@CreateRoomPresenter) {
            override fun onSuccess(roomInfo: RoomInfoBean) {
                initRoomFilm(roomInfo, movieName, movieUrl, resource)
                // Logs one event per created room, labelled private when roomPwd is non-empty and
                // public otherwise; an empty password, for example, logs the public label.
                Analytics.logEventWithType("fangjianshu", if (TextFormatter.isNotEmpty(roomPwd)) "创建私密房间" else "创建公开房间")
            }

            override fun onError(throwable: Throwable) {
                super.onError(throwable)
                view?.hideProgress()
            }
        })
    }

    interface CreateRoomView : BaseView {
        fun onRoomReady(room: RoomInfoBean)
    }
}
