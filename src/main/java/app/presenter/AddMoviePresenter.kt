/*
 * Adds a film to the current room and reports the result to an AddMovieView. The room info held by
 * RoomManager goes to RoomRepository with the film's name, url and resource. The room the server
 * returns replaces RoomManager's copy before the view is told, so onMovieAdded already sees the
 * updated room.
 */
package app.presenter

import app.chat.RoomManager
import app.data.api.RoomRepository
import app.net.rx.BaseObserver
import ui.base.BasePresenter
import ui.base.BaseView
import app.util.Analytics
import com.common.data.bean.RoomInfoBean
import javax.inject.Inject

class AddMoviePresenter @Inject
constructor(private val interactor: RoomRepository) : BasePresenter<AddMoviePresenter.AddMovieView>() {

    fun addRoomMovie(name: String, url: String, resource: String) {
        view?.showProgress("添加中")
        interactor.addRoomFilm(RoomManager.getInstance().getRoomInfo(), name, url, resource, object : BaseObserver<RoomInfoBean>(this) {
            override fun onSuccess(t: RoomInfoBean) {
                RoomManager.getInstance().setRoomInfo(t)
                view?.onMovieAdded(name, url)
                view?.hideProgress()
                view?.showMsg("电影添加成功！")
                Analytics.logEventWithType("fangjian", "房间添加电影")
            }

            // The base handler runs first, then the progress shown at the start of addRoomMovie is
            // cleared.
            override fun onError(e: Throwable) {
                super.onError(e)
                view?.hideProgress()
            }
        })
    }

    interface AddMovieView : BaseView {
        fun onMovieAdded(name: String, url: String)
    }
}
