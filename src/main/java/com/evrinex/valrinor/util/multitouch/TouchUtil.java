package com.evrinex.valrinor.util.multitouch;

import android.content.Context;

/** Touch helpers. */
public class TouchUtil {
    /** Whether the touch moved from (x0, y0) to (x1, y1) by more than the threshold dimension. */
    public static boolean isMove(float x0, float y0, float x1, float y1, Context context, int thresholdDimen) {
        float t = context.getResources().getDimension(thresholdDimen);
        return Math.hypot(x1 - x0, y1 - y0) > t;
    }
}
