/*
 * Each getter looks up the app's own package info anew and falls back when the lookup throws.
 */
package torvoza.mi.tplayer;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's version code and version name from the package manager (0 and "" when unknown).
 */
public class APKVersionCodeUtils {
    public static int getVersionCode(Context context) {
        try {
            // Flags 0 fetch only the basic package info, which includes both version fields.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String getVerName(Context context) {
        try {
            // versionName can be null when the manifest sets none.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
