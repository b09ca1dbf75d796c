package app.util;

import android.util.Log;

/**
 * 应用日志
 */
public class AppLog {
    public static final String TAG = "TPlayer";

    public static void log(String msg) {
        Log.d(TAG, msg == null ? "null" : msg);
    }
}
