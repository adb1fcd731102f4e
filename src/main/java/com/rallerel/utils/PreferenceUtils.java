/*
 * Wraps the given context's default SharedPreferences in static getters and setters by key,
 * looking the preferences up again on every call. Writes use apply(), which saves asynchronously,
 * except setLong, which uses commit() and blocks until the value is written.
 */
package com.rallerel.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Static access to the app's default SharedPreferences.
 */
public class PreferenceUtils {

    private static SharedPreferences sp(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Returns "" when the key is not stored.
     */
    public static String getString(Context context, String key) {
        // A stored empty string and a missing key read the same.
        return sp(context).getString(key, "");
    }

    public static void setString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        // Like the other typed getters, this throws ClassCastException when the key holds a value
        // of another type.
        return sp(context).getInt(key, defValue);
    }

    public static void setInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static long getLong(Context context, String key, long defValue) {
        return sp(context).getLong(key, defValue);
    }

    /**
     * Written with commit(): the crash handler kills the process right after.
     */
    public static void setLong(Context context, String key, long value) {
        // commit's boolean result is ignored, so a failed write is not reported.
        sp(context).edit().putLong(key, value).commit();
    }

    public static void remove(Context context, String key) {
        // Removing a key that is not stored leaves the preferences unchanged.
        sp(context).edit().remove(key).apply();
    }
}
