package app.util;

import android.text.TextUtils;

/**
 * 字符串判空
 */
public class a0 {
    public static boolean y(CharSequence text) {
        return TextUtils.isEmpty(text);
    }
}
