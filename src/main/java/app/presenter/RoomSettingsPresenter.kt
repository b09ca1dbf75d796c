/*
 * Applies a do-not-disturb setting and uploads a log file, showing progress around each request.
 * The local user record is changed only after the server accepts the new value.
 */
package app.presenter

import app.chat.UserManager
import app.data.api.UserRepository
import app.net.rx.BaseObserver
import ui.base.BasePresenter
import ui.base.BaseView

import javax.inject.Inject

class RoomSettingsPresenter @Inject constructor(private val interactor: UserRepository) : BasePresenter<RoomSettingsPresenter.RoomSettingsView>() {

    fun setExpandDisturb(isOpen: Int) {
        // isOpen 1 shows the enabling text; any other value, 0 for example, shows the disabling
        // text.
        view?.showProgress(if (isOpen == 1) "开启中" else "关闭中")
        interactor.setExpandDisturb(isOpen, object : BaseObserver<Any>(this@RoomSettingsPresenter) {
            override fun onError(throwable: Throwable) {
                view?.hideProgress()
            }

            override fun onSuccess(o: Any) {
                val user = UserManager.getInstance().user
                user.expandDisturb = isOpen
                view?.hideProgress()
                view?.showMsg("设置成功")
                view?.onDisturbChanged()
            }
        })
    }

    fun uploadLog(logPath: String) {
        view?.showProgress("上传中")
        // The log goes through uploadImage; the returned url is not used, and the message asks the
        // user to report their id with a description of the problem.
        interactor.uploadImage(logPath, object : BaseObserver<String>(this@RoomSettingsPresenter) {
            override fun onSuccess(url: String) {
                view?.showMsg("上传完成请告诉开发者您的id, 以及问题描述!")
                view?.hideProgress()
            }

            override fun onError(throwable: Throwable) {
                view?.showMsg("上传日志是出错,请重新上传!")
                view?.hideProgress()
            }
        })
    }

    interface RoomSettingsView : BaseView {
        fun onDisturbChanged()
    }
}
