/*
 * Runs startup data loads through UserRepository. Some results go into app-wide singletons before
 * the view is told. Only loadUser chains calls: a fetched profile is stored in UserManager, then
 * loadRoomInfo runs. loadVersion sets two DefaultRoomImages flags from the version data.
 */
package app.presenter

import app.chat.RoomManager
import app.chat.UserManager
import app.config.room.DefaultRoomImages
import app.data.api.UserRepository
import app.net.rx.BaseObserver
import app.util.AppInitializer
import com.common.data.bean.AdConfigBean
import com.common.data.bean.RoomInfoBean
import com.common.data.bean.UserBean
import com.common.data.bean.VersionBean
import ui.base.BasePresenter
import ui.base.BaseView
import javax.inject.Inject

/**
 * Each load call reports through StartupView; every failure path except the user-profile one also
 * ends in a view callback after AppInitializer.showToast gets the error message, which may
 * be null.
 */
class StartupPresenter @Inject constructor(
    private val interactor: UserRepository,
) : BasePresenter<StartupPresenter.StartupView>() {

    fun loadAdConfig() {
        interactor.getAdConfig(object : BaseObserver<AdConfigBean>(this) {
            override fun onSuccess(data: AdConfigBean) {
                view?.showAdConfig(data)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                AppInitializer.showToast(e.message)
                // onDataError is shared by the ad, profile and version failures, so the view
                // cannot tell which load failed.
                view?.onDataError()
            }
        })
    }

    fun loadRoomInfo() {
        interactor.getRoomInfo(object : BaseObserver<RoomInfoBean>(this) {
            override fun onSuccess(roomInfo: RoomInfoBean) {
                RoomManager.getInstance().roomInfo = roomInfo
                view?.onRoomReady()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                AppInitializer.showToast(e.message)
                // Failure also calls onRoomReady, so startup goes on. RoomManager keeps whatever
                // roomInfo it held before.
                view?.onRoomReady()
            }
        })
    }

    fun loadUser() {
        interactor.fetchUserProfile(object : BaseObserver<UserBean>(this) {
            override fun onSuccess(user: UserBean) {
                UserManager.getInstance().user = user
                loadRoomInfo()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // A failed profile fetch calls logout before the toast and onDataError. No room
                // info is loaded in that case.
                UserManager.getInstance().logout()
                AppInitializer.showToast(e.message)
                view?.onDataError()
            }
        })
    }

    fun loadVersion() {
        interactor.getVersion(object : BaseObserver<VersionBean>(this) {
            override fun onSuccess(data: VersionBean) {
                // Each flag is true only when its field is exactly 1. Values such as 0 or 2 set it
                // false.
                DefaultRoomImages.imagesShown = data.checkYellow == 1
                DefaultRoomImages.useDefaultImages = data.playRoomAdv == 1
                view?.showVersion(data)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                AppInitializer.showToast(e.message)
                view?.onDataError()
            }
        })
    }

    interface StartupView : BaseView {
        fun showAdConfig(adConfig: AdConfigBean)

        fun onDataError()

        fun onRoomReady()

        fun showVersion(version: VersionBean)
    }
}
