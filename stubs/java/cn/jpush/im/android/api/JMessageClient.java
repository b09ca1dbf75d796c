// Stand-in for the JMessage SDK (not served; plain): there is no JMessage service here and nobody
// is logged in to it, so no message arrives and each send is answered with an error.
package cn.jpush.im.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.jpush.im.android.api.model.Message;

public class JMessageClient {
    /** Result code of a send that could not be made. */
    public static final int ERROR_NO_SERVICE = -1;

    private static Context sContext;

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }

    public static void registerEventReceiver(Object receiver) {
    }

    public static void unRegisterEventReceiver(Object receiver) {
    }

    public static void setNotificationFlag(int flag) {
    }

    public static void sendMessage(Message message) {
        if (message.getOnSendCompleteCallback() == null) return;
        new Handler(Looper.getMainLooper()).post(() ->
                message.getOnSendCompleteCallback().gotResult(ERROR_NO_SERVICE, "no JMessage service here"));
    }
}
