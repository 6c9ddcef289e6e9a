/*
 * Stand-in for ToastUtil of the maker's library com.fenvidor.baselib, which can't be had here.
 */
package com.fenvidor.baselib.widget;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
