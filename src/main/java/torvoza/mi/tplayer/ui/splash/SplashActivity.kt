/*
 * Drives the launch screen through a fixed chain of stages, each started by nextStep from a
 * counter that only moves forward. The stages run in order: the privacy consent dialog, the
 * runtime permission request, the presenter's version load, the presenter's user load, and then a
 * jump to home or login. Dialog buttons, presenter view callbacks and splash ad listener events
 * all advance the chain by calling nextStep. Each finished stage therefore has to call it once.
 * For a normal user whose content model is not yet ready, an ad config is loaded and a splash ad
 * is shown before the chain continues.
 */
package torvoza.mi.tplayer.ui.splash

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.READ_PHONE_STATE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.core.content.ContextCompat

import app.binding2.ToggleBinding2
import app.chat.UserManager
import app.net.rx.ThreadTransformers
import app.presenter.StartupPresenter
import app.util.ActivityUtils
import app.util.AppLog
import app.util.AppPrefs
import app.util.PermissionRequestFragment
import app.util.StatusBarUtils

import com.common.data.bean.AdConfigBean
import com.common.data.bean.VersionBean
import com.common.data.manager.OpenNsfwManager
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.managers.GDTADManager
import com.qq.e.comm.util.AdError

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.Single

import javax.inject.Inject

import torvoza.mi.tplayer.R
import torvoza.mi.tplayer.ui.dialog.PromptDialog
import torvoza.mi.tplayer.ui.dialog.UpdateTipsDialog
import torvoza.mi.tplayer.ui.home.HomeActivity
import torvoza.mi.tplayer.ui.login.LoginActivity
import torvoza.mi.tplayer.ui.web.WebActivity
import torvoza.mi.tplayer.utils.DialogCreator

@SuppressLint("CheckResult")
@AndroidEntryPoint
open class SplashActivity:

    Hilt_SplashActivity<ToggleBinding2, StartupPresenter>(),

    StartupPresenter.StartupView {

    /**
     * Handed to the base class through providePresenter, and called directly for the version, user
     * and ad config loads.
     */
    @Inject
    lateinit var presenter: StartupPresenter

    /**
     * Built on the first read of adListener and reused after that, so every SplashAD made by
     * fetchSplashAd shares one listener.
     */
    private val adListenerLazy = lazy(this::makeSplashAdListener)

    val adListener get() = adListenerLazy.value

    /**
     * Index of the next stage for nextStep. Values past 4 match no branch, so extra calls do
     * nothing.
     */
    private var step = 0

    override fun getBindingLayoutId2(): Int{
        return R.layout.activity_splash_layout
    }

    override fun shouldShowRoomTag(): Boolean {
        return false
    }

    override fun initViews(bundle: Bundle?) {
        // The content check's model loads while the start runs; onRoomReady reads whether it is ready.
        OpenNsfwManager.getInstance().downloadModel()
        // The empty Single goes through the thread transformer, so the first nextStep (step 0, the
        // privacy policy) runs from the subscriber callback. The error handler is empty, so a
        // failure leaves the chain unstarted.
        Single.just("").compose(ThreadTransformers.singleIoThenMain()).subscribe({
            nextStep()
        }, {})
            .let(disposables::add)
    }

    override fun providePresenter(): StartupPresenter {
        return presenter
    }

    private fun makeSplashAdListener(): SplashADListener {
        return object : SplashADListener {
            override fun onADDismissed() {
                nextStep()
            }

            /**
             * A failed or missing ad still advances the chain, so startup does not wait on the ad.
             */
            override fun onNoAD(error: AdError?) {
                AppLog.log("开屏广告加载失败，原因: ${error?.errorMsg}")
                nextStep()
            }

            /**
             * Once the ad is on screen, shows the countdown text view and sets the binding's
             * visible flag.
             */
            override fun onADPresent() {
                binding.let {
                    it.textView.visibility = View.VISIBLE
                    it.visible = true
                }
            }

            override fun onADClicked() {
                nextStep()
            }

            override fun onADTick(millisUntilFinished: Long) {
                // Integer division truncates, so the label adds one. For example, 2500 ms gives
                // sec 2 and shows 3, and 999 ms gives 0 and shows 1.
                val sec =  millisUntilFinished / 1000
                binding.textView.text = "跳过 ${sec + 1}"
            }

            override fun onADExposure() {}

            override fun onADLoaded(expireTimestamp: Long) {}
        }
    }

    /**
     * Step 1 asks for the location, storage and phone-state permissions together. Any result other
     * than RESULT_OK opens a tip dialog; success moves to step 2. Stream errors are ignored.
     */
    fun requestPermissions() {
        PermissionRequestFragment.forActivity(this@SplashActivity)
                .requestPermissionsDirect(ACCESS_FINE_LOCATION, WRITE_EXTERNAL_STORAGE, READ_PHONE_STATE)
                .subscribe({ permissionResult ->
                    if (permissionResult.resultCode != Activity.RESULT_OK) {
                        when {
                            else -> {
                                DialogCreator.createTipDialog(this@SplashActivity,"缺少软件运行必须的权限，软件可能无法正常运行！").apply {
                                    // Opens the system app settings and finishes the splash
                                    // without advancing the chain.
                                    setLeftButton("立即授权", object : PromptDialog.ButtonCallback {
                                        override fun onClick2(promptDialog: PromptDialog) {
                                            StatusBarUtils.openAppSettings(this@SplashActivity)
                                            promptDialog.dismiss()
                                            this@SplashActivity.finish()
                                        }

                                    })
                                    // Continues to the version check even though permissions are
                                    // missing.
                                    setRightButton("已知风险，继续使用", object : PromptDialog.ButtonCallback {
                                        override fun onClick2(promptDialog: PromptDialog) {
                                            nextStep()
                                            promptDialog.dismiss()
                                        }

                                    })
                                }.show()
                            }
                        }
                    } else {
                        nextStep()
                    }
                }, {})
                .let(disposables::add)
    }

    /**
     * Forwards the launching intent's data Uri under the key url, and that Uri may be null. A
     * stored token picks HomeActivity; otherwise LoginActivity is started.
     */
    fun navigateToHomeOrLogin() {
        val bundle = Bundle().apply {
            putParcelable("url", intent.data)
        }
        if (UserManager.get().hasToken()) ActivityUtils.startActivity(this, HomeActivity::class.java, bundle)
        else ActivityUtils.startActivity(this, LoginActivity::class.java, bundle)
    }

    // Startup sequence: privacy policy, permissions, version check, user check, then navigation.
    fun nextStep() {
        // The post-increment means the value read is the stage that runs. For example, the first
        // call reads 0 and leaves step at 1, so the privacy dialog runs and the next call requests
        // permissions.
        when(step ++) {
            0 -> showPrivacyPolicy()
            1 -> requestPermissions()
            2 -> presenter.loadVersion()
            3 -> presenter.loadUser()
            4 -> navigateToHomeOrLogin()
        }
    }

    fun showPrivacyPolicy() {
        when {
            // A saved consent flag skips the dialog and moves straight on to permissions.
            AppPrefs.get().getBoolean("privatePolicy_115", false) -> nextStep()
            else -> {
                // Created with empty text; the content view's text is replaced below with the
                // spanned policy string.
                val dialog = DialogCreator.createTipDialog(this,"").apply {
                    setRightButton("拒绝", object : PromptDialog.ButtonCallback {
                        override fun onClick2(promptDialog: PromptDialog) {
                            promptDialog.dismiss()
                                this@SplashActivity.finish()
                        }

                    })
                    // Acceptance is stored before advancing, so later launches take the skip
                    // branch above.
                    setLeftButton("同意", object : PromptDialog.ButtonCallback {
                        override fun onClick2(promptDialog: PromptDialog) {
                            promptDialog.dismiss()
                            AppPrefs.get().putBoolean("privatePolicy_115", true)
                            nextStep()
                        }

                    })
                    // Back presses and outside taps cannot dismiss the dialog, so the two buttons
                    // decide what happens.
                    setCancelable(false)
                    setCanceledOnTouchOutside(false)
                    show()
                }
                // A transparent highlight keeps the tapped link from showing a press background.
                dialog.mContentTv.highlightColor = ContextCompat.getColor(this, android.R.color.transparent)
                // The span range 53 to 57 needs the policy string to be at least 57 characters
                // long, or setSpan throws.
                val builder = SpannableStringBuilder(getString(R.string.private_policy)).apply {
                    val url = "https://app.example/web/article.html"
                    // The clickable span and the colored span cover the same range; a click opens
                    // WebActivity with the policy url.
                    setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            ActivityUtils.startActivityWithUrl(this@SplashActivity, WebActivity::class.java, url)
                        }

                    }, 53, 57, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(ForegroundColorSpan(Color.parseColor("#64BED3")), 53, 57, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                dialog.mContentTv.apply {
                    // LinkMovementMethod routes taps to the ClickableSpan; without it the link
                    // text does not respond.
                    movementMethod = LinkMovementMethod.getInstance()
                }.text = builder
            }
        }
    }

    fun fetchSplashAd(posId: String?) {
        // The SDK has to be initialized first, which showAdConfig does. The ad renders into
        // frameLayout and reports through the shared adListener.
        SplashAD(this, binding.textView, posId, adListener, 0).fetchAndShowIn(binding.frameLayout)
    }

    /**
     * Result of step 2. version must parse as a decimal integer, or parseInt throws. A value of
     * 116 or higher shows the update dialog, whose click advances; lower values advance at once.
     */
    override fun showVersion(result: VersionBean) {
        result.apply {
            when(Integer.parseInt(version)) {
                in 116 .. Int.MAX_VALUE -> UpdateTipsDialog(this@SplashActivity, this, View.OnClickListener { nextStep() }).show()
                else -> nextStep()
            }
        }
    }

    /**
     * A failed presenter load still advances, so errors do not block startup.
     */
    override fun onDataError() {
        nextStep()
    }

    /**
     * Normal users whose content model is not ready load the ad config, which leads to the splash
     * ad, whose listener then advances. All other cases advance directly.
     */
    override fun onRoomReady() {
        if (UserManager.get().isNormalUser)
        if (!OpenNsfwManager.getInstance().isModelReady()) {
            presenter.loadAdConfig()
        } else nextStep()
        else nextStep()
    }

    override fun showAdConfig(result: AdConfigBean) {
        // Initialization with adId has to come before the fetch that uses splashPosId.
        GDTADManager.getInstance().initWith(applicationContext, result.adId)
        fetchSplashAd(result.splashPosId)
    }

    /**
     * The body is empty and does not call super, so back presses are ignored during startup.
     */
    override fun onBackPressed() {}
}
