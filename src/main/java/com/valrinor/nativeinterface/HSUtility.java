/*
 * Merges a bitmap with a mask in native code and casts the returned Object back to Bitmap.
 */
package com.valrinor.nativeinterface;

import android.graphics.Bitmap;

public class HSUtility {
    public static Bitmap mergeBitmapWithMask(Bitmap target, Bitmap mask) {
        return (Bitmap) nativeMergeBitmapWithMask(target, mask);
    }

    private native static Object nativeMergeBitmapWithMask(Object target, Object mask);
}
