/*
 * Caches the screen's width and height in static fields on the first call, so later calls skip
 * reading display metrics.
 */
package com.talvario.android.gallery.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class DeviceUtils {

    public static int sScreenWidth = 0;
    public static int sScreenHeight = 0;

    public static int getScreenWidth(Context context) {
        if (sScreenWidth == 0) {
            Resources resources = context.getResources();
            DisplayMetrics dm = resources.getDisplayMetrics();
            int orientation = resources.getConfiguration().orientation;

            // In landscape the metrics' sides are swapped, so the cached values describe the
            // portrait orientation; once nonzero they are never refreshed.
            sScreenWidth = orientation == Configuration.ORIENTATION_PORTRAIT ? dm.widthPixels : dm.heightPixels;
            sScreenHeight = orientation == Configuration.ORIENTATION_PORTRAIT ? dm.heightPixels : dm.widthPixels;
        }
        // Returns 720 while the cached width is still zero.
        return sScreenWidth > 0 ? sScreenWidth : 720;
    }

}
