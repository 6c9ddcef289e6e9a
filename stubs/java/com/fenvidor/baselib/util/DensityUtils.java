/*
 * Stand-in for DensityUtils of the maker's library com.fenvidor.baselib, which can't be had here.
 */
package com.fenvidor.baselib.util;

import android.content.Context;

public class DensityUtils {

    /**
     * Pixels for the screen's density, rounded: 80 dp at density 2 is 160 px.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
