/*
 * Reads and writes key-value settings in the private "app_prefs" SharedPreferences file through
 * one static instance, reachable by four equivalent accessors.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.common.data.BaseApp;

/**
 * The app's preferences (user, session key, consent, badge counts).
 */
public class AppPrefs {
    public static final AppPrefs instance = new AppPrefs();

    public static AppPrefs getInstance() {
        return instance;
    }

    public static AppPrefs get() {
        return instance;
    }

    public static AppPrefs getAppPrefs() {
        return instance;
    }

    public static AppPrefs prefs() {
        return instance;
    }

    public SharedPreferences sp() {
        // Looked up through the application on each call, so it works only once BaseApp's instance
        // exists; the platform hands back the same cached object for a given name.
        return BaseApp.getInstance().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public String getString(String key, String def) {
        return sp().getString(key, def);
    }

    public boolean getBoolean(String key, boolean def) {
        return sp().getBoolean(key, def);
    }

    public int getInt(String key, int def) {
        return sp().getInt(key, def);
    }

    public void put(String key, String value) {
        putString(key, value);
    }

    public void putString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following read sees the new value.
        sp().edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }
}
