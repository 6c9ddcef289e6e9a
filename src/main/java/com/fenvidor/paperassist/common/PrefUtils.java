package com.fenvidor.paperassist.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenvidor.paperassist.main.BaseApplication;

/**
 * The app's stored values, among them the logged-in user's user_userid and user_name. init() opens
 * the store once BaseApplication.appContext is set.
 */
public class PrefUtils {

    private static final String PREFS_NAME = "paperassist";

    private static SharedPreferences prefs;

    public static void init() {
        prefs = BaseApplication.appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The stored value, or "" when the key is unset.
     */
    public static String getString(String key) {
        return prefs.getString(key, "");
    }

    public static void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /**
     * Removes the key from the same store that init() opened; the context is not needed for that.
     */
    public static void remove(Context context, String key) {
        prefs.edit().remove(key).apply();
    }
}
