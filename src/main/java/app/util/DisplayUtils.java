/*
 * Pixel helpers: dimen resources through the app's resources, screen height and dp conversion
 * through the system display metrics.
 */
package app.util;

import android.content.res.Resources;

import com.common.data.BaseApp;

/**
 * 尺寸工具
 */
public class DisplayUtils {

    public static int getDimensionPixels(int dimenId) {
        return BaseApp.getInstance().getResources().getDimensionPixelSize(dimenId);
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int dpToPx(float dp) {
        // Adding 0.5 before truncating rounds to nearest: 10dp at density 2.75 is 27.5, plus 0.5
        // gives 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
