/*
 * From API 19 on, reports the flags for sticky immersive mode.
 */
package com.valrinor.talvario.helpers.platform;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.View;

@TargetApi(Build.VERSION_CODES.KITKAT)
public class Kitkat extends JellyBeanMR1 {
    @Override
    public int getImmersiveState(Activity ac) {
        // The combined flags lay content out full screen and hide both the status and navigation
        // bars, which return only briefly after a swipe.
        return View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
    }
}
