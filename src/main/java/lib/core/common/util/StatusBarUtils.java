/*
 * Forwards to setStatusBarColor in app.util.StatusBarUtils, which also flags the window.
 */
package lib.core.common.util;

import android.app.Activity;

/**
 * 状态栏颜色
 */
public class StatusBarUtils {
    public static void setStatusBarColor(Activity activity, int color) {
        app.util.StatusBarUtils.setStatusBarColor(activity, color);
    }
}
