/*
 * Overrides view id creation and screen size for API 17 and above.
 */
package com.valrinor.talvario.helpers.platform;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class JellyBeanMR1 extends JellyBean {
    @Override
    public int generateViewID() {
        // Uses the platform's id generator, shifted by 10000, instead of the static counter.
        return View.generateViewId() + 10000;
    }

    public Point getScreenSize(Activity activity) {
        WindowManager wm = activity == null ? null : (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return new Point(1, 1);
        }

        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        // getRealSize gives the full display including system bars, unlike the DisplayMetrics size
        // used by JellyBean; the 1×1 fallback is the same.
        display.getRealSize(size);
        return size;
    }
}
