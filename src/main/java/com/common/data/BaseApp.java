/*
 * Application base class that registers itself for activity lifecycle callbacks and tracks the
 * foreground activity. onCreate stores the singleton and subscribes. After that, resume and pause
 * keep a running count and the current-activity reference, which other code reads through
 * getCurrentActivity and getInstance.
 */
package com.common.data;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

public abstract class BaseApp extends Application implements Application.ActivityLifecycleCallbacks {
    /**
     * Assigned in onCreate, so it is null until the application has been created.
     */
    public static BaseApp instance;
    public static String homeActivityName = "torvoza.mi.tplayer.ui.home.HomeActivity";
    public static String[] playerActivityNames = {
        "torvoza.mi.tplayer.ui.player.WjPlayerActivity",
        "torvoza.mi.tplayer.ui.chat.HxChatActivity",};
    /**
     * Incremented on each resume and decremented on each pause, so it counts activities that are
     * resumed and not yet paused.
     */
    public volatile int activeCount;
    public Activity currentActivity;
    /**
     * Keeps the class name of the last resumed activity, even after currentActivity is cleared on
     * pause.
     */
    public String currentActivityName;
    public String reservedName;

    public static Context getInstance() {
        return instance;
    }

    public Activity getCurrentActivity() {
        return this.currentActivity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The reference is cleared only when the destroyed activity is the current one, so a
        // background activity being destroyed leaves the foreground reference in place.
        if (activity == this.currentActivity) {
            this.currentActivity = null;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        this.activeCount--;
        // Because the reference is cleared on pause, getCurrentActivity returns null between one
        // activity's pause and the next one's resume.
        if (activity == this.currentActivity) {
            this.currentActivity = null;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.activeCount++;
        this.currentActivityName = activity.getClass().getName();
        this.currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Callbacks are registered after instance is set, so tracking begins with the first
        // activity created.
        registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }
}
