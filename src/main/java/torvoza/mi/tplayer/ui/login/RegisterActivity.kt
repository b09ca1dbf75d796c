/*
 * Drives a phone sign-up screen: the user requests an SMS code through SMSSDK, then submits the
 * number, the code and a password typed twice to the injected LoginPresenter2. SMSSDK callbacks
 * reach the lazily built EventHandler, move to the main thread and pass through forwardSmsEvent
 * into handleSmsEvent, which sets codeSent. Submission is refused until codeSent is true, so a
 * code request must complete first. On success, onLoginSuccess opens the home screen and finishes
 * this one.
 */
package torvoza.mi.tplayer.ui.login

import android.os.Bundle
import android.view.View
import cn.smssdk.EventHandler
import cn.smssdk.SMSSDK
import com.common.data.bean.LoginSuccessBean
import com.common.data.bean.UserBean
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import app.presenter.LoginPresenter2
import app.util.ActivityUtils
import app.util.AppInitializer
import app.util.KeyboardUtils
import app.util.RxBus
import app.util.TextFormatter
import torvoza.mi.tplayer.R
import torvoza.mi.tplayer.ui.home.HomeActivity
import torvoza.mi.tplayer.ui.web.WebActivity
import app.binding2.LoginBinding

@AndroidEntryPoint
class RegisterActivity : Hilt_RegisterActivity<LoginBinding, LoginPresenter2>(), LoginPresenter2.LoginView {
    @Inject
    lateinit var presenter: LoginPresenter2

    /**
     * Built once, on first access in initViews, so the same handler instance is the one registered
     * with SMSSDK.
     */
    private val eventHandler by lazy {
        object : EventHandler() {
            override fun afterEvent(event: Int, result: Int, data: Any?) {
                // SMSSDK reports off the main thread; handle the event on the main thread
                Single.just("")
                        .observeOn(AndroidSchedulers.mainThread())
                        .map { s: String ->
                            forwardSmsEvent(this@RegisterActivity, event, result, data)
                            // The empty string only carries the work onto the main thread; map
                            // returns it unchanged and subscribe discards it.
                            s
                        }.subscribe()
            }
        }
    }

    override fun getBindingLayoutId2(): Int {
        return R.layout.activity_register
    }

    override fun shouldShowRoomTag(): Boolean {
        return false
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Stores a display string, made of the register text and the app name resource from
        // com.qq.e, in the binding's password variable; the password checked below comes from
        // passWord.
        binding.password = "注册${resources.getString(com.qq.e.R.string.app_name)}"
        SMSSDK.registerEventHandler(eventHandler)
        binding.mAvatarView.setOnClickListener { v: View? ->
            finish()
        }
        // Requesting a code only checks that the phone number is non-empty and exactly 11
        // characters long; a 10- or 12-character entry stops at the second toast and SMSSDK is not
        // called.
        binding.mTimeView.setOnClickListener2(
            View.OnClickListener { v: View? ->
                if (TextFormatter.isEmpty(binding.userName)) {
                    AppInitializer.showToast("请输入手机号！")
                } else if (binding.userName!!.length != 11) {
                    AppInitializer.showToast("手机号输入不正确！")
                } else {
                    showProgress("验证码获取中")
                    // The progress shown here is hidden by handleSmsEvent once SMSSDK reports
                    // back.
                    SMSSDK.getVerificationCode("86", binding.userName)
                }
            })
        binding.mSendCodeView.setOnClickListener { v: View? ->
            ActivityUtils.startActivityWithUrl(
                this,
                WebActivity::class.java,
                "https://www.app.example/web/article.html"
            )
        }
        // Checks stop at the first failure, in this order: code sent, code entered, password,
        // inviteCode, equality, length. Two equal 3-character entries pass the equality check and
        // are then refused by the 4 to 128 rule, while a 4-character pair reaches the presenter.
        binding.mLabelView.setOnClickListener { v: View? ->
            KeyboardUtils.hideKeyboard(binding.mCodeInput)
            if (!codeSent) {
                AppInitializer.showToast("请先获取验证码！")
            } else if (TextFormatter.isEmpty(binding.code)) {
                AppInitializer.showToast("请输入验证码！")
            } else if (TextFormatter.isEmpty(binding.passWord)) {
                AppInitializer.showToast("请输入验密码！")
            } else if (TextFormatter.isEmpty(binding.inviteCode)) {
                AppInitializer.showToast("请再次输入密码！")
            } else if (binding.inviteCode != binding.passWord) {
                AppInitializer.showToast("俩次输入密码不一样！")
            } else if (binding.passWord!!.length < 4 || binding.passWord!!.length > 128) {
                AppInitializer.showToast("密码为4-128位字符！")
            } else {
                showProgress("注册中")
                presenter.login(binding.userName!!, binding.passWord!!, binding.code!!)
            }
        }
    }

    override fun onLoginSuccess(result: UserBean) {
        AppInitializer.showToast("注册成功！")
        // Posts the login on RxBus before leaving so that other subscribers can react;
        // HomeActivity receives this activity's intent extras.
        RxBus.getInstance().post(LoginSuccessBean())
        ActivityUtils.startActivity(this, HomeActivity::class.java, intent.extras)
        hideProgress()
        finish()
    }

    override fun createPresenter(): LoginPresenter2 {
        return presenter
    }

    /**
     * Set only when SMSSDK completes the get-code event. It does not change which error text is
     * shown below.
     */
    var codeSent = false
    fun handleSmsEvent(event: Int, result: Int, data: Any?) {
        when (result) {
            // A complete result for any event other than a code request takes no action and leaves
            // the progress shown.
            SMSSDK.RESULT_COMPLETE -> if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                codeSent = true
                binding.mTimeView.startCountdown()
                KeyboardUtils.showKeyboard(binding.mMobileInput)
                hideProgress()
                AppInitializer.showToast("验证码发送成功！")
            }
            SMSSDK.RESULT_ERROR -> {
                // Only requesting a code goes through SMSSDK here, so any error is reported as a
                // failed send.
                AppInitializer.showToast("获取短信验证码失败！")
                hideProgress()
            }
            else -> {
                // Any result that is neither complete nor error must carry a Throwable in data,
                // and its message becomes the toast.
                val throwable = data as Throwable
                throwable.printStackTrace()
                AppInitializer.showToast(throwable.message)
                hideProgress()
            }
        }
    }

    companion object {
        fun forwardSmsEvent(activity: RegisterActivity, event: Int, result: Int, data: Any?) {
            activity.handleSmsEvent(event, result, data)
        }

        fun getBinding(activity: RegisterActivity): LoginBinding {
            return activity.binding
        }

        fun isCodeSent(activity: RegisterActivity): Boolean {
            return activity.codeSent
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops SMSSDK from delivering further events into this activity's binding after it is
        // destroyed.
        SMSSDK.unregisterAllEventHandler()
    }
}
