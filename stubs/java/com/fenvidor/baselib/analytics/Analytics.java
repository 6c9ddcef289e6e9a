/*
 * Stand-in for the analytics service of the maker's library com.fenvidor.baselib, which can't be
 * had here: events are written to the log and sent nowhere.
 */
package com.fenvidor.baselib.analytics;

import android.content.Context;
import android.util.Log;

public class Analytics {

    private static final String TAG = "Analytics";

    public static void logEvent(Context context, String event) {
        Log.i(TAG, event);
    }

    public static void logEvent(Context context, String event, String label) {
        Log.i(TAG, event + ": " + label);
    }
}
