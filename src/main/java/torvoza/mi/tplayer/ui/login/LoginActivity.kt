/*
 * Sign-in screen with password login, Wx login and links to registration, password reset and a web
 * article. Wx results arrive on RxBus as WxLoginBean and go to presenter.loginWithWechat. A
 * LoginSuccessBean on the bus closes the screen. onRoomLoaded then routes the user on by whether a
 * phone is bound.
 */
package torvoza.mi.tplayer.ui.login

import android.graphics.Color
import android.os.Bundle
import com.common.data.bean.LoginSuccessBean
import com.common.data.bean.WxLoginBean
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.chat.UserManager
import app.presenter.ImageUploadPresenter
import app.presenter.LoginPresenter
import app.net.rx.ThreadTransformers
import app.util.ActivityUtils
import app.util.AppInitializer
import app.util.AppPrefs
import app.util.KeyboardUtils
import app.util.RxBus
import app.util.StatusBarUtils
import torvoza.mi.tplayer.R
import torvoza.mi.tplayer.ui.home.HomeActivity
import torvoza.mi.tplayer.ui.web.WebActivity
import app.binding2.FormBaseBinding

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity<FormBaseBinding, LoginPresenter>(), LoginPresenter.LoginView {

    @Inject
    lateinit var presenter: LoginPresenter

    private var lastBackPressTime: Long = 0

    override fun getBindingLayoutId2(): Int = R.layout.activity_login

    override fun initViews(savedInstanceState: Bundle?) {
        ImageUploadPresenter.needsRefresh = true
        StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        binding.thirdText = "欢迎来到" + resources.getString(R.string.app_name)
        // Both bus subscriptions deliver on the main thread and are added to disposables with the
        // activity's other subscriptions.
        val disposable1 = RxBus.getInstance().observe(this, WxLoginBean::class.java)
            .compose(ThreadTransformers.observableIoThenMain()).subscribe {
                presenter.loginWithWechat(it)
            }
        disposables.add(disposable1)
        val disposable3 = RxBus.getInstance().observe(this, LoginSuccessBean::class.java)
            .compose(ThreadTransformers.observableIoThenMain()).subscribe {
                finish()
            }
        disposables.add(disposable3)
        binding.headerView.setOnClickListener {
            KeyboardUtils.hideKeyboard(binding.inputView)
            presenter.loginWithPassword(binding.firstText, binding.secondText)
        }
        binding.valueView.setOnClickListener {
            ActivityUtils.startActivityWithUrl(
                this,
                WebActivity::class.java,
                "https://portal.example/web/article.html"
            )
        }
        // The shared listener only asks WxManager to start login; the outcome returns through the
        // WxLoginBean subscription above.
        binding.iconView.setOnClickListener(WxLoginClickListener)
        binding.labelView.setOnClickListener {
            ActivityUtils.startActivity(this, ResetPasswordActivity::class.java)
        }
        binding.hintView.setOnClickListener {
            ActivityUtils.startActivityWithBundle(this, RegisterActivity::class.java, intent.extras)
        }
        // Prefills the username stored under "userName", or leaves it empty.
        binding.firstText = AppPrefs.getInstance().getString("userName", "")
    }

    override fun shouldShowRoomTag(): Boolean {
        return false
    }

    override fun createPresenter(): LoginPresenter = presenter

    override fun onBackPressed() {
        val newTime = System.currentTimeMillis()
        // Two presses within 2000 ms exit. A press at 10000 stores the time and shows a toast, and
        // one at 11500 finishes. A press at 12500 would instead store the time and show the toast
        // again. Starting from 0, the first press only shows the toast.
        if (newTime - lastBackPressTime < 2000) {
            finish()
        } else {
            lastBackPressTime = newTime
            AppInitializer.showToast(getString(R.string.back_press_exit))
        }
    }

    override fun onRoomLoaded() {
        AppInitializer.showToast("登录成功！")
        val userManager = UserManager.get()
        // Users without a phone go to BindPhoneActivity with these extras. If fromActivity is
        // absent there, its Back leads to HomeActivity.
        if (userManager.hasPhone()) {
            ActivityUtils.startActivityWithExtras(this, HomeActivity::class.java, intent.extras)
        } else {
            ActivityUtils.startActivityWithExtras(this, BindPhoneActivity::class.java, intent.extras)
        }
    }

}
