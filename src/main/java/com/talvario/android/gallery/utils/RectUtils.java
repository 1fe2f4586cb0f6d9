/*
 * Converts between rectangles and flat arrays of x,y corner points.
 */
package com.talvario.android.gallery.utils;

import android.graphics.RectF;

public class RectUtils {
    /** Corners of r as x,y pairs: top-left, top-right, bottom-right, bottom-left. */
    public static float[] getCornersFromRect(RectF r) {
        return new float[]{r.left, r.top, r.right, r.top, r.right, r.bottom, r.left, r.bottom};
    }

    /** Bounding rect of the points (x,y pairs). */
    public static RectF trapToRect(float[] array) {
        // Starts inside out, so the first point sets every edge.
        RectF r = new RectF(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
        // Reads pairs from index 1 in steps of two, so a trailing odd value is ignored.
        for (int i = 1; i < array.length; i += 2) {
            // Rounds to one decimal: 10.04 becomes 10.0.
            float x = Math.round(array[i - 1] * 10) / 10.f;
            float y = Math.round(array[i] * 10) / 10.f;
            r.left = Math.min(r.left, x);
            r.top = Math.min(r.top, y);
            r.right = Math.max(r.right, x);
            r.bottom = Math.max(r.bottom, y);
        }
        // With an empty array the infinite edges are swapped by sort(), giving an unbounded rect.
        r.sort();
        return r;
    }
}
