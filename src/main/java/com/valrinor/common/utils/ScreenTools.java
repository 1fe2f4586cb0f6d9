/*
 * Reads the width and height of the default display for an activity's window.
 */
package com.valrinor.common.utils;

import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.WindowManager;

public class ScreenTools {

    public static int getWidth(Context context) {
        return getDisplay(context).getWidth();
    }

    public static int getHeight(Context context) {
        return getDisplay(context).getHeight();
    }

    public static Display getDisplay(Context context) {
        // The context must be an Activity; any other context throws ClassCastException here.
        Activity activity = (Activity) context;
        WindowManager wm = activity.getWindowManager();
        return wm.getDefaultDisplay();
    }
}
