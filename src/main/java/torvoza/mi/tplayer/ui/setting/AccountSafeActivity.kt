/*
 * Account security screen offering account deletion, password reset, phone binding and binding
 * through WxBindClickListener. LogoutPresenter handles deletion, and LoginPresenter3 binds each
 * WxLoginBean received on RxBus. Binding state is read from UserManager into the layout's loading
 * and showBack flags, first at start and again in goToStep after a bind. A BaseBean with code
 * 400008 on RxBus closes the screen, and onLogoutSuccess posts that same event.
 */
package torvoza.mi.tplayer.ui.setting

import android.os.Bundle
import app.chat.UserManager
import app.net.rx.ThreadTransformers
import app.binding2.SwitchSettingBinding
import app.presenter.LoginPresenter3
import app.presenter.LogoutPresenter
import app.util.ActivityResultFragment
import app.util.ActivityUtils
import app.util.AppInitializer
import app.util.RxBus
import com.common.data.bean.WxLoginBean
import com.common.data.bean.common.BaseBean
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import torvoza.mi.tplayer.R
import torvoza.mi.tplayer.ui.login.BindPhoneActivity
import torvoza.mi.tplayer.ui.login.ResetPasswordActivity
import torvoza.mi.tplayer.utils.DialogCreator

@AndroidEntryPoint
class AccountSafeActivity : Hilt_AccountSafeActivity<SwitchSettingBinding, LogoutPresenter>(), LogoutPresenter.LogoutView, LoginPresenter3.LoginView {
    @Inject
    lateinit var presenter: LogoutPresenter

    override fun providePresenter() = presenter

    @Inject
    lateinit var bindPresenter: LoginPresenter3

    override fun getBindingLayoutId(): Int {
        return R.layout.activity_account_safe_layout
    }

    override fun initViews(savedInstanceState: Bundle?) {
        initTitleBar()
        // 退出登录或注销账号后关闭本页
        RxBus.instance.observe(this, BaseBean::class.java).filter { it.errorCode == 400008 }.subscribe { finish() }.let(disposables::add)
        // The delete dialog's left button calls logout; on success onLogoutSuccess posts the event
        // that finishes this screen.
        binding.subtitleText.setOnClickListener {
            val dialog = DialogCreator.createTipDialog(this, "注销账号将会删除账户相关所有内容,是否确定注销?")
            dialog.setLeftButton("注销") { dia ->
                requirePresenter().logout()
                dia.dismiss()
            }
            dialog.show()
        }
        binding.titleText.setOnClickListener {
            ActivityUtils.startActivity(
                this,
                ResetPasswordActivity::class.java, null
            )
        }
        // setLoading carries the phone-bound state and setShowBack the openid state; goToStep
        // repeats both calls so the rows refresh after binding.
        binding.setLoading(UserManager.get().hasPhone())
        binding.setShowBack(UserManager.get().hasOpenid())
        binding.contentLayout.setOnClickListener(WxBindClickListener)
        binding.rootLayout.setOnClickListener {
            if (UserManager.get().hasPhone()) {
                AppInitializer.showToast("已绑定手机号为" + UserManager.get().user.phone)
            } else {
                // ActivityResultFragment returns the bind screen's result as an observable, with
                // fromActivity set to 1 in the extras. Success calls goToStep(0) to re-read
                // UserManager, and errors go to BindErrorHandler.
                val resultFragment = ActivityResultFragment.forActivity(this)
                val bundle = Bundle()
                bundle.putInt("fromActivity", 1)
                resultFragment.startActivityWithExtras(
                    BindPhoneActivity::class.java,
                    bundle
                ).subscribe({
                    goToStep(0) }, BindErrorHandler)
            }
        }
        // bindPresenter is attached here by hand and marked as having its errors handled, because
        // only presenter is supplied through providePresenter.
        bindPresenter.attachView(this, this)
        bindPresenter.errorHandled = true
        // Each WxLoginBean is moved from the IO thread to the main thread before bindWx. The
        // subscription is kept in disposables alongside the finish subscription.
        val e = RxBus.instance.observe(this, WxLoginBean::class.java)
            .compose(ThreadTransformers.observableIoThenMain())
            .subscribe {
                bindPresenter.bindWx(it)
            }
        disposables.add(e)
    }

    fun requirePresenter(): LogoutPresenter {
        return presenter
    }

    /**
     * step is not read; every call just reloads both binding flags from UserManager.
     */
    override fun goToStep(step: Int) {
        val hasPhone = UserManager.get().hasPhone()
        binding.setLoading(hasPhone)
        binding.setShowBack(UserManager.get().hasOpenid())
    }

    override fun onLogoutSuccess() {
        // broadcast the logout event
        val loginEvent: BaseBean<*> = BaseBean<Any?>()
        loginEvent.errorCode = 400008
        RxBus.instance.post(loginEvent)
    }
}
