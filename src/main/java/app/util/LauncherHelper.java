/*
 * Registered on the application as a lifecycle callback, it inspects only the first activity
 * created in the process. If that activity is being restored from saved state and is not the
 * launcher, it restarts the app at the launcher in a fresh task and finishes the restored one. The
 * other callbacks are empty.
 */
package app.util;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

/**
 * 进程被系统回收后，恢复的页面不经过启动页；此时改为从启动页重新进入
 */
public class LauncherHelper implements Application.ActivityLifecycleCallbacks {
    public final String packageName;
    public final String launcherName;
    /**
     * Set on the first onActivityCreated, so later activities in the same process pass through
     * unchecked.
     */
    public boolean launched;

    public LauncherHelper(String packageName, String launcherName) {
        this.packageName = packageName;
        this.launcherName = launcherName;
    }

    public static void init(String packageName, String launcherName, Application application) {
        application.registerActivityLifecycleCallbacks(new LauncherHelper(packageName, launcherName));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (launched) return;
        launched = true;
        // The first activity of a new process that is not the launcher was restored from saved
        // state: start again from the launcher.
        if (savedInstanceState != null && !launcherName.equals(activity.getClass().getName())) {
            Intent intent = new Intent().setClassName(packageName, launcherName);
            // Clearing the task removes the restored back stack, so back does not return to the
            // restored pages.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finish();
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
