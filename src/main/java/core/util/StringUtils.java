/*
 * Forwards the check to TextFormatter.isNotEmpty.
 */
package core.util;

import app.util.TextFormatter;

/**
 * 字符串判空
 */
public class StringUtils {
    public static boolean isNotEmpty(String text) {
        return TextFormatter.isNotEmpty(text);
    }
}
