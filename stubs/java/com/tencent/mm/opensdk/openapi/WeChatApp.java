// Stand-in for the WeChat app on this device (see WXAPIFactory): authorises a log-in with a code from
// WeChat's open API and reports shares as sent, answering through the app's wxapi.WXEntryActivity.
package com.tencent.mm.opensdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.net.Uri;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

final class WeChatApp implements IWXAPI {
    private final Context context;
    private String appId;

    WeChatApp(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    @Override
    public boolean registerApp(String appId) {
        this.appId = appId;
        return true;
    }

    @Override
    public boolean isWXAppInstalled() {
        // Gives true even on a device without WeChat, where the SDK's check would give false.
        return true;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        if (req instanceof SendAuth.Req) {
            SendAuth.Req auth = (SendAuth.Req) req;
            new Thread(() -> answer(authorise(auth)), "wechat-auth").start();
            return true;
        }
        if (req instanceof SendMessageToWX.Req) {
            // A share is answered at once as sent with ERR_OK, whereas WeChat would first let the
            // user pick a chat and could answer with a cancel.
            SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
            resp.errCode = BaseResp.ErrCode.ERR_OK;
            resp.transaction = req.transaction;
            answer(resp);
            return true;
        }
        return false;
    }

    /** The signed-in WeChat user agrees; WeChat's open API issues the one-time code. */
    private SendAuth.Resp authorise(SendAuth.Req req) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.transaction = req.transaction;
        resp.state = req.state;
        String api = System.getProperty("tplayer.wechat", "https://api.weixin.qq.com/");
        String user = System.getProperty("tplayer.wechatUser", "wxid_device");
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(api + "sns/authorize?appid=" + Uri.encode(appId)
                    + "&scope=" + Uri.encode(req.scope) + "&user=" + Uri.encode(user)).openConnection();
            try (InputStream in = c.getInputStream()) {
                resp.code = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getString("code");
            }
            resp.errCode = BaseResp.ErrCode.ERR_OK;
        } catch (Exception e) {
            e.printStackTrace();
            resp.errCode = BaseResp.ErrCode.ERR_COMM;
        }
        return resp;
    }

    /** As WeChat does: starts the app's wxapi.WXEntryActivity with the response. */
    private void answer(BaseResp resp) {
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        Intent intent = new Intent().setComponent(new ComponentName(context.getPackageName(), context.getPackageName() + ".wxapi.WXEntryActivity"))
                .putExtras(extras).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        new Handler(Looper.getMainLooper()).post(() -> context.startActivity(intent));
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null || !extras.containsKey("_wxapi_command_type")) return false;
        int type = extras.getInt("_wxapi_command_type");
        // Unlike the SDK, onReq is never called here and only log-in and share responses reach the
        // handler, so any other type, such as a payment, gives false.
        if (type == ConstantsAPI.COMMAND_SENDAUTH) handler.onResp(new SendAuth.Resp(extras));
        else if (type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) handler.onResp(new SendMessageToWX.Resp(extras));
        else return false;
        return true;
    }
}
