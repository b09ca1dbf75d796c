/*
 * Starts activities by class with optional extras; most entry points funnel into
 * startActivity(Context, Class, Bundle), which adds extras only when a bundle is given. The URL
 * helpers put the address under the "url" key, and startActivityWithExtras also finishes the
 * calling activity.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 页面跳转工具
 */
public class ActivityUtils {

    public static void startActivity(Context context, Class<?> cls) {
        startActivity(context, cls, null);
    }

    public static void startActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) intent.putExtras(bundle);
        // Starting an activity from a non-activity context such as the application requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startActivityWithBundle(Context context, Class<?> cls, Bundle bundle) {
        startActivity(context, cls, bundle);
    }

    /**
     * 跳转后关闭当前页
     */
    public static void startActivityWithExtras(Activity activity, Class<?> cls, Bundle extras) {
        startActivity(activity, cls, extras);
        activity.finish();
    }

    public static void jumpActivity(Context context, Class<?> cls, Bundle bundle) {
        startActivity(context, cls, bundle);
    }

    public static void startActivityWithUrl(Context context, Class<?> cls, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        startActivity(context, cls, bundle);
    }

    public static void startWebPage(Context context, Class<?> cls, String url) {
        startActivityWithUrl(context, cls, url);
    }

    public static void startActivityForResult(Activity activity, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) intent.putExtras(bundle);
        // The result comes back to this activity's onActivityResult with REQUEST_CODE as its
        // request code.
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public static final int REQUEST_CODE = 99;
}
