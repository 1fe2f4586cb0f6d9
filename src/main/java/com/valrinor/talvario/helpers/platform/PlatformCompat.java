/*
 * Picks the most specific IPlatform subclass for the running SDK level and caches it in a static
 * field.
 */
package com.valrinor.talvario.helpers.platform;

import android.os.Build;

/**
 * 平台相关兼容类
 */

public class PlatformCompat {
    public static IPlatform sCurPlatform;

    /**
     * Later calls return the cached object, and assigning sCurPlatform beforehand overrides the
     * choice.
     */
    public static IPlatform current() {
        if (sCurPlatform != null) {
            return sCurPlatform;
        }

        // Checks run from newest to oldest, so the first match wins; example: SDK 22 is below O
        // but meets LOLLIPOP_MR1, giving LollipopMR1, and anything below 17 gets JellyBean.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1){
            sCurPlatform = new OreoMR1();
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            sCurPlatform = new Oreo();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            sCurPlatform = new LollipopMR1();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            sCurPlatform = new Lollipop();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sCurPlatform = new Kitkat();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            sCurPlatform = new JellyBeanMR1();
        } else {
            sCurPlatform = new JellyBean();
        }

        return sCurPlatform;
    }
}
