/*
 * Forwards the text to AppInitializer.showToast.
 */
package com.common.core.util;

import app.util.AppInitializer;

/**
 * 提示
 */
public class ToastUtils {
    public static void showToast(String text) {
        AppInitializer.showToast(text);
    }
}
