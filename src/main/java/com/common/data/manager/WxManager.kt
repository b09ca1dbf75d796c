/*
 * Wraps a lazily created WeChat API client used for sharing web pages and for starting login. The
 * client is built and registered on the first getApi call, so the first share, install check or
 * login pays that cost. sendReq results are returned or dropped and are not stored here.
 */
package com.common.data.manager

import com.common.data.BaseApp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.util.AppInitializer

/**
 * @description ：微信分享&登录
 */
class WxManager {

    companion object {
        private val manager: Lazy<WxManager> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { WxManager() }

        fun getManagerLazy(): WxManager = manager.value
    }

    /**
     * Creation and registerApp use the same app id, and both run only once because the lazy is
     * synchronized by default.
     */
    private val api: Lazy<IWXAPI> = lazy {
        val iwxapi = WXAPIFactory.createWXAPI(BaseApp.getInstance(), "YOUR_WX_APP_ID", true)
        iwxapi.registerApp("YOUR_WX_APP_ID")
        iwxapi
    }

    private fun getApi(): IWXAPI = api.value

    fun shareWebpage(title: String, description: String, linkUrl: String, isMoment: Boolean, cover: ByteArray?): Boolean {
        // 初始化一个WXWebpageObject对象
        val webpage = WXWebpageObject()
        webpage.webpageUrl = linkUrl

        // 用WXWebpageObject对象初始化一个WXMediaMessage对象
        val msg = WXMediaMessage(webpage)
        msg.title = title
        msg.description = description
        // With no cover, the message is sent without a thumbnail.
        if (cover != null) {
            msg.thumbData = cover
        }
        // 构造一个Req请求
        val req = SendMessageToWX.Req()
        req.message = msg
        //设置scene：朋友圈或好友
        req.scene = if (isMoment) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
        // Tags the request with its scene and the current time; for example, a session share
        // becomes "好友-" followed by the epoch milliseconds.
        req.transaction = (if (isMoment) "朋友圈" else "好友") + "-" + System.currentTimeMillis()
        // Returns the SDK's result for handing off the request.
        return getApi().sendReq(req)
    }

    fun isWxInstalled(): Boolean {
        return getApi().isWXAppInstalled
    }

    fun loginWithWx() {
        // If WeChat is missing, only a toast is shown and no request is sent.
        if (!isWxInstalled()) {
            AppInitializer.showToast("请先安装微信!")
        } else {
            val req = SendAuth.Req()
            // snsapi_userinfo 是授权获取用户信息
            req.scope = "snsapi_userinfo"
            req.state = "wechat_sdk_demo_test"
            //发送授权获取用户信息请求
            getApi().sendReq(req)
        }
    }

}
