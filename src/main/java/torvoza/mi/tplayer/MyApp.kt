/*
 * Application entry point that sets up multidex, chat, push and analytics, exposes the app as a
 * DLNA media renderer, and routes cast events to a screen that can use them. onCreate does the
 * chat setup first. It goes on to the launcher, RxJava error handling, channel analytics, UPnP
 * binding and event subscriptions only when that setup returns true, while push setup runs either
 * way. The UPnP binding registers a renderer device once the service connects. It binds again on
 * disconnect and on each DlnaBean posted to RxBus. RenderPlayerEvents from RxBus are debounced,
 * then handed to the current BaseAppActivity or stored in DlnaRenderManager with a toast.
 */
package torvoza.mi.tplayer

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder

import androidx.multidex.MultiDex

import com.common.data.bean.DlnaBean
import com.hyphenate.easeui.EaseUI
import com.igexin.sdk.PushManager
import com.qq.e.R
import com.zxt.dlna.dmp.RenderPlayerEvent
import com.zxt.dlna.dmr.ZxtMediaRenderer

import app.chat.HxChatManager
import app.chat.RoomManager
import app.chat.UserManager
import app.net.rx.ThreadTransformers
import app.util.AppInitializer
import app.util.Analytics
import app.util.AppLog
import app.util.LauncherHelper
import app.util.RxBus

import com.meituan.android.walle.WalleChannelReader

import dagger.hilt.android.HiltAndroidApp

import io.reactivex.functions.Consumer
import io.reactivex.android.schedulers.AndroidSchedulers

import torvoza.mi.tplayer.dlna.DlnaRenderManager
import torvoza.mi.tplayer.ui.base.BaseAppActivity
import torvoza.mi.tplayer.ui.splash.SplashActivity

import org.fourthline.cling.android.AndroidUpnpService
import org.fourthline.cling.android.AndroidUpnpServiceImpl

import java.util.concurrent.TimeUnit

@HiltAndroidApp
class MyApp : Hilt_MyApp() {
    /**
     * Kept so the next bind can unbind it first; null until the first bind.
     */
    private var serviceConnection: ServiceConnection? = null
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Must run here, before onCreate, so that classes in secondary dex files load for the
        // later setup code.
        MultiDex.install(base)
    }

    /** DLNA 服务器 */
    private fun bindUpnpService() {
        // The previous connection is let go first, so only one stays bound and registers the renderer.
        serviceConnection?.let { unbindService(it) }
        serviceConnection = object : ServiceConnection {
            override fun onServiceConnected(className: ComponentName?, service: IBinder?) {
                AppLog.log("onServiceConnected " + className)
                // Device name shown to DLNA controllers: the app name plus a fixed suffix.
                val modelName = resources.getString(R.string.app_name) + " (点我哟)"
                val renderer = ZxtMediaRenderer(1, modelName, applicationContext)
                val androidUpnpService = service as AndroidUpnpService
                val registry = androidUpnpService.registry
                // Adding the renderer's device to the UPnP registry is what makes the app visible
                // as a cast target.
                registry.addDevice(renderer.device)
            }

            override fun onServiceDisconnected(className: ComponentName?) {
                AppLog.log("onServiceDisconnected $className")
                // Binds again so a renderer is registered anew once the service reconnects.
                bindUpnpService()
            }
        }
        val intent = Intent(this, AndroidUpnpServiceImpl::class.java)
        bindService(intent, serviceConnection!!, Context.BIND_AUTO_CREATE)
    }

    private fun subscribeDlnaEvents() {
        // Any DlnaBean on the bus forces a fresh bind, and with it a new renderer registration.
        RxBus.getInstance().toObservable(DlnaBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                bindUpnpService()
            }

        RxBus.getInstance().toObservable(RenderPlayerEvent::class.java)
            .debounce(300, TimeUnit.MILLISECONDS)
            .compose(ThreadTransformers.observableIoThenMain())
            .subscribe {
                // Without a login token the event is stored in DlnaRenderManager instead of being
                // handled now.
                if (!UserManager.get().hasToken()) {
                    AppInitializer.showToast("您还没有登录，请登录后再继续操作吧！")
                    DlnaRenderManager.getManagerLazy().playerEvent = it
                } else {
                    val cur = getCurrentActivity()
                    // A BaseAppActivity in front takes the event directly, and nothing is stored.
                    if (cur is BaseAppActivity<*, *>) {
                        cur.handleRenderEvent(it)
                    } else if (!RoomManager.get().hasRoom()) {
                        AppInitializer.showToast("投屏成功，请回到${resources.getString(R.string.app_name)}继续创建房间吧！")
                        DlnaRenderManager.getManagerLazy().playerEvent = it
                    } else {
                        // Inside a room the event is kept only for the owner; for other members it
                        // is dropped without a toast.
                        if (RoomManager.get().isSelfRoomOwner) {
                            AppInitializer.showToast("投屏成功，请回到${resources.getString(R.string.app_name)}继续添加电影吧！")
                            DlnaRenderManager.getManagerLazy().playerEvent = it
                        }
                    }
                }
            }
    }

    private fun initPush() {
        PushManager.getInstance().initialize(this)
    }

    private fun initChat(): Boolean {
        EaseUI.getInstance().init(applicationContext, null)
        // EaseUI is set up in both cases, but init2 runs and true is returned only when
        // isOtherProcess is false.
        return if (!HxChatManager.getInstance().isOtherProcess) {
            AppLog.log("hx no init")
            HxChatManager.getInstance().init2(applicationContext)
            true
        } else {
            AppLog.log("hx has init")
            false
        }
    }

    private fun setErrorHandler() {
        // Sends RxJava errors that have no other destination to ThrowableLogger.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(ThrowableLogger)
    }

    private object ThrowableLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            t.printStackTrace()
            AppLog.log(t.message)
        }
    }

    private fun initChannel() {
        // Falls back to "dev" when the package carries no channel.
        val channel = WalleChannelReader.getChannel(this, "dev")
        Analytics.initUmengSdk(this, channel)
    }

    override fun onCreate() {
        super.onCreate()
        if (initChat()) {
            LauncherHelper.init(packageName, SplashActivity::class.java.name, this)
            setErrorHandler()
            initChannel()
            bindUpnpService()
            subscribeDlnaEvents()
        }
        initPush()
    }
}
