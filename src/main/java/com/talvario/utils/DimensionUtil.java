/*
 * Converts screen sizes using the application's display metrics.
 */
package com.talvario.utils;

import android.content.res.Configuration;

import com.talvario.appinfo.AppGlobals;

public class DimensionUtil {

    public static int getDisplayWidth() {
        int orientation = AppGlobals.getApplication().getResources().getConfiguration().orientation;
        int size = 0;
        // Landscape returns heightPixels and portrait returns widthPixels, so the same physical
        // screen axis is measured either way. Any other orientation value returns 0.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            size = AppGlobals.getApplication().getResources().getDisplayMetrics().heightPixels;
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            size = AppGlobals.getApplication().getResources().getDisplayMetrics().widthPixels;
        }
        return size;
    }

    public static int dip2px(float dpValue) {
        final float scale = AppGlobals.getApplication().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel: 10 dp at density 2.75 is 27.5
        // + 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

}
