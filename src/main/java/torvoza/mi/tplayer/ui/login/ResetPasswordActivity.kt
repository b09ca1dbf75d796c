/*
 * Drives a password-reset screen: an SMS code is requested through SMSSDK, then the phone number,
 * the code and a new password typed twice go to the injected RegisterPresenter's register call.
 * SMSSDK callbacks move to the main thread and pass through forwardSmsEvent into handleSmsEvent,
 * which sets codeSent and chooses the toast. Submission is blocked until codeSent is true, and the
 * phone field is prefilled from saved preferences. On onRegisterSuccess the screen shows a toast
 * and finishes.
 */
package torvoza.mi.tplayer.ui.login

import android.os.Bundle
import android.view.View
import cn.smssdk.EventHandler
import cn.smssdk.SMSSDK
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import app.presenter.RegisterPresenter
import app.util.AppInitializer
import app.util.AppPrefs
import app.util.KeyboardUtils
import app.util.TextFormatter
import torvoza.mi.tplayer.R
import app.binding2.LoginBinding2

@AndroidEntryPoint
class ResetPasswordActivity : Hilt_ResetPasswordActivity<LoginBinding2, RegisterPresenter>(), RegisterPresenter.RegisterView {
    @Inject
    lateinit var presenter: RegisterPresenter

    /**
     * Created on first access in initViews; afterEvent may run off the main thread, so it touches
     * no views itself.
     */
    private val eventHandler by lazy {
        object : EventHandler() {
            override fun afterEvent(event: Int, result: Int, data: Any?) {
                // SMSSDK reports off the main thread; handle the event on the main thread
                Single.just("")
                    .observeOn(AndroidSchedulers.mainThread())
                    .map { s: String ->
                        forwardSmsEvent(this@ResetPasswordActivity, event, result, data)
                        s
                    }.subscribe()
            }
        }
    }

    override fun getBindingLayoutId2(): Int {
        return R.layout.activity_reset_password
    }

    override fun shouldShowRoomTag(): Boolean {
        return false
    }

    override fun initViews(savedInstanceState: Bundle?) {
        SMSSDK.registerEventHandler(eventHandler)
        binding.iconView.setOnClickListener { finish() }
        binding.timeView.setOnClickListener2(View.OnClickListener { v: View? ->
            if (TextFormatter.isEmpty(binding.userName)) {
                AppInitializer.showToast("请输入手机号！")
            } else if (binding.userName!!.length != 11) {
                AppInitializer.showToast("手机号输入不正确！")
            } else {
                showProgress("验证码获取中")
                // The codeSent flag and the progress dialog are handled later by handleSmsEvent
                // when SMSSDK answers.
                SMSSDK.getVerificationCode("86", binding.userName)
            }
        })
        // Validation stops at the first failing check. hint must equal passWord, and the shared
        // value must be 4 to 128 characters long, so two identical 3-character entries are refused
        // at the length check.
        binding.sendCodeView.setOnClickListener { v: View? ->
            KeyboardUtils.hideKeyboard(binding.codeEdit)
            if (!codeSent) {
                AppInitializer.showToast("请先获取验证码！")
            } else if (TextFormatter.isEmpty(binding.code)) {
                AppInitializer.showToast("请输入验证码！")
            } else if (TextFormatter.isEmpty(binding.passWord)) {
                AppInitializer.showToast("请输入密码！")
            } else if (TextFormatter.isEmpty(binding.hint)) {
                AppInitializer.showToast("请再次输入密码！")
            } else if (binding.hint != binding.passWord) {
                AppInitializer.showToast("俩次输入密码不一样！")
            } else if (binding.passWord!!.length < 4 || binding.passWord!!.length > 128) {
                AppInitializer.showToast("密码为4-128位字符！")
            } else {
                showProgress("重置中")
                presenter.register(binding.userName!!, binding.passWord!!, binding.code!!)
            }
        }
        // Runs after the listeners are set, which is harmless because they read binding fields
        // only when clicked. With no saved userName the field starts empty.
        binding.userName = AppPrefs.getAppPrefs().getString("userName", "")
    }

    override fun onRegisterSuccess() {
        AppInitializer.showToast("重置成功，请使用新密码登陆！")
        finish()
    }

    override fun createPresenter(): RegisterPresenter {
        return presenter
    }

    /**
     * Set only when a code request completes and never cleared; it gates submission and decides
     * which error text handleSmsEvent shows.
     */
    var codeSent = false
    fun handleSmsEvent(event: Int, result: Int, data: Any?) {
        when (result) {
            // A complete result for other events takes no action and leaves the progress dialog
            // shown.
            SMSSDK.RESULT_COMPLETE -> if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                codeSent = true
                binding.timeView.startCountdown()
                KeyboardUtils.showKeyboard(binding.phoneEdit)
                hideProgress()
                AppInitializer.showToast("验证码发送成功！")
            }
            // While codeSent is false, every error shows the failed-send text; once it is true,
            // only a get-code error still does.
            SMSSDK.RESULT_ERROR -> {
                // After a code has been sent, an error from an event other than getting a code is reported as a wrong code entered.
                AppInitializer.showToast(if (codeSent && event != SMSSDK.EVENT_GET_VERIFICATION_CODE) "短信验证码输入错误！" else "获取短信验证码失败！")
                hideProgress()
            }
            else -> {
                // Other result values are cast to Throwable from data, and the throwable's message
                // is shown.
                val throwable = data as Throwable
                throwable.printStackTrace()
                AppInitializer.showToast(throwable.message)
                hideProgress()
            }
        }
    }

    companion object {
        fun forwardSmsEvent(
            activity: ResetPasswordActivity,
            event: Int,
            result: Int,
            data: Any?
        ) {
            activity.handleSmsEvent(event, result, data)
        }

        fun getBinding(activity: ResetPasswordActivity): LoginBinding2 {
            return activity.binding
        }

        fun isCodeSent(activity: ResetPasswordActivity): Boolean {
            return activity.codeSent
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the SMSSDK handlers when the activity is destroyed, so no later callback
        // reaches its binding.
        SMSSDK.unregisterAllEventHandler()
    }
}
