/*
 * Returns the default display's size in pixels as a new Point, read through the application
 * context's WindowManager.
 */
package com.talvario.utils;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

import com.talvario.appinfo.AppGlobals;

public class WindowUtils {

    public static Point getWindowSize() {
        Point p = new Point();
        ((WindowManager) AppGlobals.getApplication().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(p);
        return p;
    }


}
