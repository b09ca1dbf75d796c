// Stand-in for the WeChat open SDK and the WeChat app it talks to (the served SDK needs the WeChat app,
// which no machine here has). The WeChat app on this device is played by WeChatApp: it is signed in as
// the WeChat user of the setting tplayer.wechatUser, asks WeChat's open API (the setting tplayer.wechat,
// which the stand-in server answers) for a log-in code, and answers the app as WeChat does, by starting
// the app's <package>.wxapi.WXEntryActivity with the response in the intent's extras.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

public final class WXAPIFactory {
    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, true);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new WeChatApp(context.getApplicationContext(), appId);
    }
}
