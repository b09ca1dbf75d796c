/*
 * Forwards the text to AppInitializer.showToast.
 */
package lib.base.core.util;

import app.util.AppInitializer;

/**
 * 提示
 */
public class ToastUtils {
    public static void show(String text) {
        AppInitializer.showToast(text);
    }
}
