/*
 * Attaches a phone number to the signed-in user. A code is requested through SMSSDK, and its
 * callback is moved to the main thread and handled by handleSmsEvent. Once a send is confirmed,
 * the bind button passes phone and code to LoginPresenter3. The presenter answers through
 * goToStep, which reuses onBackPressed to route by the fromActivity extra. The handler is
 * registered in initViews, and every SMSSDK handler is removed in onDestroy.
 */
package torvoza.mi.tplayer.ui.login

import android.os.Bundle
import cn.smssdk.EventHandler
import cn.smssdk.SMSSDK
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import app.presenter.LoginPresenter3
import app.util.ActivityUtils
import app.util.AppInitializer
import app.util.KeyboardUtils
import app.util.TextFormatter
import torvoza.mi.tplayer.R
import torvoza.mi.tplayer.ui.home.HomeActivity
import app.binding2.LoginBinding3

@AndroidEntryPoint
class BindPhoneActivity : Hilt_BindPhoneActivity<LoginBinding3, LoginPresenter3>(), LoginPresenter3.LoginView {

    @Inject
    lateinit var presenter: LoginPresenter3

    private val fromActivity by lazy {
        // Defaults to 0 when the extra is absent, which makes leaving this screen open
        // HomeActivity instead of finishing.
        intent.getIntExtra("fromActivity", 0)
    }

    /**
     * Set only once the SMS SDK confirms a code was sent; it gates the bind button.
     */
    private var codeSent = false

    private val eventHandler by lazy {
        object : EventHandler() {
            override fun afterEvent(event: Int, result: Int, data: Any?) {
                // SDK callbacks are handled on the main thread
                Single.just("").observeOn(AndroidSchedulers.mainThread()).map { value: String ->
                    handleSmsEvent(event, result, data)
                    value
                }.subscribe()
            }
        }
    }

    override fun getBindingLayoutId2(): Int {
        return R.layout.activity_bind_phone
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.loginButton.setOnClickListener {
            onBackPressed()
        }
        SMSSDK.registerEventHandler(eventHandler)
        binding.loginTimeView.setOnClickListener2 {
            if (TextFormatter.isEmpty(binding.phone)) {
                AppInitializer.showToast("请输入手机号！")
            } else if (binding.phone!!.length != 11) {
                AppInitializer.showToast("手机号输入不正确！")
            } else {
                showProgress("验证码获取中")
                SMSSDK.getVerificationCode("86", binding.phone)
            }
        }
        binding.registerButton.setOnClickListener {
            KeyboardUtils.hideKeyboard(binding.codeInput)
            // The flag is checked before the code field, so a typed code is refused until the SDK
            // has confirmed a send.
            if (!codeSent) {
                AppInitializer.showToast("请先获取验证码！")
            } else if (TextFormatter.isEmpty(binding.code)) {
                AppInitializer.showToast("请输入验证码！")
            } else {
                showProgress("绑定中")
                presenter.bindPhone(binding.phone!!, binding.code!!)
            }
        }
    }

    override fun createPresenter(): LoginPresenter3 = presenter

    private fun handleSmsEvent(event: Int, result: Int, data: Any?) {
        // Only a completed EVENT_GET_VERIFICATION_CODE changes state; other completed events leave
        // the progress shown. Any result other than complete or error expects data to be a
        // Throwable.
        if (result == SMSSDK.RESULT_COMPLETE) {
            if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                codeSent = true
                binding.loginTimeView.startCountdown()
                KeyboardUtils.showKeyboard(binding.codeInput)
                hideProgress()
                AppInitializer.showToast("验证码发送成功！")
            }
        } else if (result == SMSSDK.RESULT_ERROR) {
            AppInitializer.showToast("获取短信验证码失败！")
            hideProgress()
        } else {
            val error = data as Throwable
            error.printStackTrace()
            AppInitializer.showToast(error.message)
            hideProgress()
        }
    }

    /**
     * The step value is ignored, so every step leaves the screen the same way Back does.
     */
    override fun goToStep(step: Int) {
        onBackPressed()
    }

    override fun onBackPressed() {
        // Back never calls super. For fromActivity 0 it also does not finish this activity itself,
        // and HomeActivity receives this intent's extras.
        if (fromActivity == 0) {
            ActivityUtils.startActivityWithExtras(this, HomeActivity::class.java, intent.extras)
        } else {
            finish()
        }
    }

    override fun shouldShowRoomTag(): Boolean {
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        SMSSDK.unregisterAllEventHandler()
    }

}
