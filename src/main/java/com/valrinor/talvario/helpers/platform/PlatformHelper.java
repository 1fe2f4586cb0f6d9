/*
 * Hands display-size requests, through one shared instance, to whatever PlatformCompat.current()
 * returns.
 */
package com.valrinor.talvario.helpers.platform;

import android.app.Activity;
import android.graphics.Point;

/** The current platform's helpers (see PlatformCompat). */
public class PlatformHelper {
    private static final PlatformHelper INSTANCE = new PlatformHelper();

    public static PlatformHelper getInstance() {
        return INSTANCE;
    }

    public Point getDisplaySize(Activity activity) {
        return PlatformCompat.current().getScreenSize(activity);
    }
}
