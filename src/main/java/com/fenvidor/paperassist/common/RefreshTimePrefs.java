package com.fenvidor.paperassist.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The time of the last pull-to-refresh, shown in the list header on the next load.
 */
public class RefreshTimePrefs {

    private static final String PREFS_NAME = "refresh_time";

    private static final String KEY_TIME = "refresh_time";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void saveRefreshTime(Context context, String time) {
        prefs(context).edit().putString(KEY_TIME, time).apply();
    }

    /**
     * The saved time, or "" before the first refresh.
     */
    public static String getRefreshTime(Context context) {
        return prefs(context).getString(KEY_TIME, "");
    }
}
