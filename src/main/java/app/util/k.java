package app.util;

import android.view.View;

/**
 * 软键盘：d 弹出，b 收起
 */
public class k {
    public static void d(View view) {
        KeyboardUtils.showKeyboard(view);
    }

    public static void b(View view) {
        KeyboardUtils.hideKeyboard(view);
    }
}
