/*
 * Forwards to StatusBarUtils.copyToClipboard in app.util.
 */
package core.util;

import app.util.StatusBarUtils;

/**
 * 复制到剪贴板
 */
public class ClipboardUtils {
    public static void copy(String label, String text) {
        StatusBarUtils.copyToClipboard(label, text);
    }
}
