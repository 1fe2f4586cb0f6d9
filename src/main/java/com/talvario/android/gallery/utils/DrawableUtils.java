/*
 * Helpers for layer drawables and rounded backgrounds: locating a layer by id across API levels,
 * forcing a bounds change, and building a solid GradientDrawable.
 */
package com.talvario.android.gallery.utils;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;

import androidx.annotation.ColorInt;
import androidx.annotation.IdRes;

public class DrawableUtils {

    public static int findIndexByLayerId(LayerDrawable drawable, @IdRes int layerId) {
        // From API 23 LayerDrawable offers this lookup directly; older versions scan layers in
        // order and return the first matching index, or -1 when none match.
        if (Build.VERSION_CODES.M <= Build.VERSION.SDK_INT) {
            return drawable.findIndexByLayerId(layerId);
        }
        final int N = drawable.getNumberOfLayers();
        for (int i = 0; i < N; i++) {
            if (layerId == drawable.getId(i)) {
                return i;
            }
        }
        return -1;
    }

    public static void invalidate(LayerDrawable drawable) {
        Rect rect = drawable.getBounds();
        int left = rect.left;
        int top = rect.top;
        int right = rect.right;
        int bottom = rect.bottom;

        // Setting an empty rect then restoring the old one makes setBounds see a change both
        // times, so the drawable reacts even though its final bounds are the same.
        drawable.setBounds(0, 0, 0, 0);
        drawable.setBounds(left, top, right, bottom);
    }

    public static Drawable roundRect(@ColorInt final int color, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }

}
