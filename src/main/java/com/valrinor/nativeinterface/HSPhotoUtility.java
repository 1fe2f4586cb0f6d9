package com.valrinor.nativeinterface;

import android.graphics.Bitmap;

/** Photo helpers of the design tool. */
public class HSPhotoUtility {
    /** The target with the mask's grey level as its alpha (a copy of it when there is no mask). */
    public static Bitmap mergeBitmapWithMask(Bitmap target, Bitmap mask) {
        return HSUtility.mergeBitmapWithMask(target, mask);
    }

    /** Average red, green and blue of the image, each 0..1. */
    public static float[] findAverage(Bitmap image) {
        int w = image.getWidth(), h = image.getHeight();
        int[] px = new int[w * h];
        image.getPixels(px, 0, w, 0, 0, w, h);
        long r = 0, g = 0, b = 0;
        for (int c : px) {
            r += (c >> 16) & 255;
            g += (c >> 8) & 255;
            b += c & 255;
        }
        float n = Math.max(1, px.length) * 255f;
        return new float[]{r / n, g / n, b / n};
    }
}
