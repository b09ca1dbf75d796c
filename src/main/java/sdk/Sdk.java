/*
 * Keeps a static Context, set by init or by install with the last call winning, and uses it to
 * show short toasts.
 */
package sdk;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import sdk.module.ContextModule;

/**
 * 提示：在主线程弹出一条 Toast
 */
public class Sdk {
    public static Context context;

    public static void init(Application application) {
        context = application;
    }

    public static void install(ContextModule module) {
        context = module.context;
    }

    public static void showToast(String text) {
        // Posted to the main looper, so any thread may call this once context is set.
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show());
    }
}
