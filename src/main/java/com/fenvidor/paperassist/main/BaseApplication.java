/*
 * Runs once at process start and stores the display metrics, the application context, a shared
 * Toast and a Volley request queue in public static fields for other classes to read, then calls
 * PrefUtils.init. These statics stay null until this onCreate has run.
 */
package com.fenvidor.paperassist.main;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.fenvidor.paperassist.common.PrefUtils;

public class BaseApplication extends Application {

    public static DisplayMetrics displayMetrics;

    public static Context appContext;

    public static Toast toast;

    public static RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();

        displayMetrics = getResources().getDisplayMetrics();
        appContext = this;

        toast = new Toast(appContext);
        requestQueue = Volley.newRequestQueue(appContext);

        PrefUtils.init();
    }
}
