/*
 * Keeps one static SharedPreferences handle that init opens. Every getter and setter goes through
 * the private get and put, using the key constants below. Calling init again switches all later
 * reads and writes to the newly named file.
 */
package torvoza.mi.tplayer.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Cached login values (user name, avatar paths, app key) in one preference file. Until init has
 * been called nothing is cached: getters answer null and setters keep nothing.
 */
public class SharePreferenceManager {
    private static SharedPreferences sp;

    private static final String CACHED_USERNAME = "CachedUsername";
    private static final String CACHED_AVATAR_PATH = "CachedAvatarPath";
    private static final String REGISTER_AVATAR_PATH = "RegisterAvatarPath";
    private static final String CACHED_APP_KEY = "CachedAppKey";

    public static void init(Context context, String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static String get(String key) {
        // An unset key also answers null, so callers cannot tell a missing key from a missing
        // init.
        return sp == null ? null : sp.getString(key, null);
    }

    private static void put(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following get sees the new value.
        if (sp != null) sp.edit().putString(key, value).apply();
    }

    public static String getCachedUsername() {
        return get(CACHED_USERNAME);
    }

    public static String getCachedAvatarPath() {
        return get(CACHED_AVATAR_PATH);
    }

    public static void setCachedAvatarPath(String path) {
        put(CACHED_AVATAR_PATH, path);
    }

    public static void setRegisterAvatarPath(String path) {
        put(REGISTER_AVATAR_PATH, path);
    }

    public static String getCachedAppKey() {
        return get(CACHED_APP_KEY);
    }

    public static void setCachedAppKey(String appKey) {
        put(CACHED_APP_KEY, appKey);
    }
}
