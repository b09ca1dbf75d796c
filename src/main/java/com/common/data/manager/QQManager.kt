/*
 * Holds one shared QQ SDK client and shares a web page through it, reporting the outcome with
 * toasts. shareWebpage puts the arguments under the SDK's bundle keys, using the title as the app
 * name too. It then passes the single lazily created ShareUiListener.
 */
package com.common.data.manager

import android.app.Activity
import android.os.Bundle
import android.widget.Toast
import com.common.data.BaseApp
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError

class QQManager {

    companion object {
        private val manager: Lazy<QQManager> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { QQManager() }

        fun getManagerLazy(): QQManager = manager.value
    }

    /**
     * Created once with the application context; if it is null, shareWebpage does nothing and no
     * listener callback fires.
     */
    private var tencent: Tencent? = Tencent.createInstance("YOUR_QQ_APP_ID", BaseApp.getInstance())

    private val shareUiListener: Lazy<ShareUiListener> = lazy { ShareUiListener() }

    fun shareWebpage(activity: Activity, title : String, description: String, linkUrl: String, image: String) {

        val bundle = Bundle()
        bundle.putInt("req_type", 1)
        bundle.putString("title", title)
        bundle.putString("summary", description)
        bundle.putString("targetUrl", linkUrl)
        bundle.putString("appName", title)
        bundle.putString("imageUrl", image)
        tencent?.run {
            shareToQQ(activity, bundle, getShareListener())
        }
    }

    private fun getShareListener(): ShareUiListener {
        return shareUiListener.value
    }

    /**
     * Every share uses this one instance. Error, success and cancel each show a toast on the
     * application context, and warnings are ignored.
     */
    class ShareUiListener : IUiListener{
        override fun onError(error: UiError?) {
            Toast.makeText(BaseApp.getInstance(), "QQ分享失败！", Toast.LENGTH_SHORT).show()
        }

        override fun onWarning(code: Int) {

        }

        override fun onComplete(response: Any?) {
            Toast.makeText(BaseApp.getInstance(), "QQ分享成功！", Toast.LENGTH_SHORT).show()
        }

        override fun onCancel() {
            Toast.makeText(BaseApp.getInstance(), "取消QQ分享！", Toast.LENGTH_SHORT).show()
        }

    }

}
