/*
 * Reads system bar sizes from the platform's own dimension resources and sets the status bar
 * colour. It also copies text to the clipboard and opens the app settings or an APK install
 * screen. The clipboard and settings helpers have aliases that forward to a single implementation.
 */
package app.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import androidx.core.content.FileProvider;

import com.common.data.BaseApp;

import java.io.File;

/**
 * 状态栏、导航栏和系统页面工具
 */
public class StatusBarUtils {

    /**
     * Looks the name up among the android package's dimen resources. getIdentifier gives 0 when
     * the name is absent, and the size is then 0 pixels.
     */
    private static int systemDimen(Context context, String name) {
        Resources res = context.getResources();
        int id = res.getIdentifier(name, "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static int getStatusBarHeight(Context context) {
        return systemDimen(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        // Gives 0 whenever hasNavigationBar is false, even if the resource exists.
        return hasNavigationBar(context) ? systemDimen(context, "navigation_bar_height") : 0;
    }

    public static boolean hasNavigationBar(Context context) {
        // A device without a menu or back key draws the keys on screen.
        return !ViewConfiguration.get(context).hasPermanentMenuKey()
                && !KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        // The window must draw the system bar backgrounds for setStatusBarColor to take effect.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color);
    }

    public static void copyToClipboard(String label, String text) {
        // Uses the application from BaseApp, so no activity is needed to copy.
        ClipboardManager cm = (ClipboardManager) BaseApp.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText(label, text));
    }

    public static void copyText(String label, String text) {
        copyToClipboard(label, text);
    }

    public static void put(String label, String text) {
        copyToClipboard(label, text);
    }

    public static void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        // Lets the settings screen start from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openPermissionSettings(Context context) {
        openAppSettings(context);
    }

    /**
     * 安装apk，7.0以上经FileProvider给出文件
     */
    public static void installApk(Context context, File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android 7.0 a file URI handed to another app throws. The file is therefore
            // exposed through the FileProvider whose authority is the package name plus
            // ".fileprovider", and the read grant lets the installer open it.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
