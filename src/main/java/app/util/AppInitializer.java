/*
 * Runs the Sdk setup once, lazily, before the first toast is shown.
 */
package app.util;

import android.app.Application;

import com.common.data.BaseApp;

import sdk.Sdk;
import sdk.module.ContextModule;

/**
 * 初始化第三方sdk
 */
public class AppInitializer {
    public static boolean initialized = true;
    public static synchronized void initSdks() {
        // True here means setup is still pending. The first call clears it, and because the method
        // is synchronized only one caller runs init and then install.
        if (initialized) {
            initialized = false;
            synchronized (AppInitializer.class) {
                Sdk.init((Application) BaseApp.getInstance());
                Sdk.install(new ContextModule(BaseApp.getInstance()));
            }
        }
    }

    public static void showToast(String text) {
        // Setup always comes before the toast is shown.
        initSdks();
        Sdk.showToast(text);
    }
}
