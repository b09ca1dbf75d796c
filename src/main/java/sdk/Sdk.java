package sdk;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import sdk.module.ContextModule;

/**
 * 提示消息：setChannel在主线程以Toast显示一条消息，空消息不显示
 */
public class Sdk {
    private static Application application;
    private static ContextModule contextModule;
    private static Toast toast;

    public static void init(Application app) {
        application = app;
    }

    public static void install(ContextModule module) {
        contextModule = module;
    }

    public static void setChannel(String msg) {
        if (TextUtils.isEmpty(msg) || contextModule == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            // Only the latest message stays on screen.
            if (toast != null) toast.cancel();
            toast = Toast.makeText(contextModule.context, msg, Toast.LENGTH_SHORT);
            toast.show();
        });
    }
}
