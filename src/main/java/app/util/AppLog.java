/*
 * Writes debug messages to logcat under one fixed tag.
 */
package app.util;

import android.util.Log;

/**
 * 调试日志
 */
public class AppLog {
    public static void log(String msg) {
        Log.d("tplayer", msg);
    }
}
