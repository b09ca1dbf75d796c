/*
 * Shows and hides the soft keyboard through the input method service obtained from the application
 * context.
 */
package app.util;

import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.common.data.BaseApp;

/**
 * 软键盘工具
 */
public class KeyboardUtils {

    private static InputMethodManager imm() {
        return (InputMethodManager) BaseApp.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void showKeyboard(View view) {
        // Focus comes first because showSoftInput acts on the view that has input focus.
        view.requestFocus();
        imm().showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboard(View view) {
        hideSoftInput(view.getWindowToken());
    }

    public static void hideSoftInput(IBinder windowToken) {
        // A detached view has no window token, and then nothing is done.
        if (windowToken != null) imm().hideSoftInputFromWindow(windowToken, 0);
    }
}
