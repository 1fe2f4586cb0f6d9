package com.valrinor.common.system;

import android.view.View;

/**
 * View state helpers of the old popup pages.
 */
public class SystemHelper {
    /** A hidden popup page goes back to its first row and loses its focus. */
    public static void reset(View view) {
        if (view == null) return;
        view.scrollTo(0, 0);
        view.clearFocus();
    }
}
