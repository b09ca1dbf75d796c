/*
 * Binds a phone number or a WeChat account to the current user and moves the view to step 0 on
 * success. The WeChat path takes two requests: fetchWechatUserInfo turns the token into a map, and
 * that map's openid is then sent to bindWechat. The progress shown in bindWx stays up until the
 * second request ends.
 */
package app.presenter

import com.common.data.bean.WxLoginBean

import app.chat.UserManager
import app.data.api.UserRepository
import app.net.rx.BaseObserver
import app.net.rx.ThreadTransformers
import app.util.AppInitializer
import ui.base.BasePresenter
import ui.base.BaseView

import io.reactivex.functions.Consumer

import javax.inject.Inject

class LoginPresenter3 @Inject constructor(private val interactor: UserRepository) : BasePresenter<LoginPresenter3.LoginView>() {
    // When set, errors from phone binding are not shown to the user
    var errorHandled: Boolean = false

    fun bindPhone(phone: String, code: String) {
        interactor.verifyPhoneCode(phone, code, object : BaseObserver<Any>(this@LoginPresenter3) {
            override fun onError(throwable: Throwable) {
                // onError does not call super, so this toast is the only error output and
                // errorHandled can silence it.
                if (!errorHandled) {
                    AppInitializer.showToast(throwable.message)
                }
                view?.hideProgress()
            }

            override fun onSuccess(o: Any) {
                // The local user record is updated only after the server accepts the code.
                UserManager.getInstance().user.phone = phone
                view?.goToStep(0)
            }
        })
    }

    fun bindWx(bean: WxLoginBean) {
        view?.showProgress("微信绑定中")

        val disposable = interactor.fetchWechatUserInfo(bean.token)
            .compose(ThreadTransformers.singleIoThenMain())
            .subscribe(Consumer { map ->
                val openId = map["openid"] as? String
                if (null != openId) {
                    // Progress is not hidden here; bindOpenId hides it when bindWechat finishes.
                    bindOpenId(openId)
                } else {
                    // A map without a String openid ends the flow silently, with no toast.
                    view?.hideProgress()
                }
            }, Consumer { e ->
                view?.hideProgress()
                ToastErrorConsumer.accept(e)
            })

        disposables.add(disposable)
    }

    /**
     * A stateless singleton, shared across calls of bindWx.
     */
    private object ToastErrorConsumer : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            AppInitializer.showToast("获取信息失败，请重试！")
            e.printStackTrace()
        }
    }

    private fun bindOpenId(openId: String) {
        interactor.bindWechat(openId, object : BaseObserver<Any>(this@LoginPresenter3) {
            override fun onError(throwable: Throwable) {
                view?.hideProgress()
            }

            override fun onSuccess(data: Any) {
                UserManager.getInstance().user.openid = openId
                view?.goToStep(0)
                view?.hideProgress()
            }
        })
    }

    interface LoginView : BaseView {
        fun goToStep(step: Int)
    }
}
