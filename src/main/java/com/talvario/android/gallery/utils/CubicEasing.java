/*
 * Cubic easing curves mapping elapsed time to a value running from start to start plus end.
 */
package com.talvario.android.gallery.utils;

public final class CubicEasing {

    public static float easeOut(float time, float start, float end, float duration) {
        // At time 0 this yields start; at time equal to duration it yields start plus end.
        return end * ((time = time / duration - 1.f) * time * time + 1) + start;
    }

    public static float easeInOut(float time, float start, float end, float duration) {
        if ((time /= duration / 2) < 1) {
            return end / 2 * time * time * time + start;
        }
        return end / 2 * ((time -= 2) * time * time + 2) + start;
    }

}
