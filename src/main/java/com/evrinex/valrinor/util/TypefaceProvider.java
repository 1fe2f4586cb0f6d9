/*
 * Maps a numeric font style to a system sans-serif typeface: FontFamily pairs each style number
 * with a Typeface style, and getTypeface picks the family by it.
 */
package com.evrinex.valrinor.util;

import android.content.Context;
import android.graphics.Typeface;

/** The typeface for a TextViewExtended/EditTextExtended font style (system families). */
public class TypefaceProvider {
    public enum FontFamily {
        REGULAR(0, Typeface.NORMAL), BOLD(1, Typeface.BOLD), LIGHT(2, Typeface.NORMAL), ITALIC(3, Typeface.ITALIC);

        public final int value, style;

        FontFamily(int value, int style) {
            this.value = value;
            this.style = style;
        }

        /**
         * Unknown numbers, such as 7, fall back to REGULAR.
         */
        public static FontFamily fromValue(int value) {
            for (FontFamily f : values()) if (f.value == value) return f;
            return REGULAR;
        }
    }

    private static TypefaceProvider sInstance;

    public static synchronized TypefaceProvider getInstance(Context context) {
        if (sInstance == null) sInstance = new TypefaceProvider();
        return sInstance;
    }

    public Typeface getTypeface(FontFamily family) {
        // LIGHT differs from REGULAR only by the sans-serif-light family; both use
        // Typeface.NORMAL.
        return Typeface.create(family == FontFamily.LIGHT ? "sans-serif-light" : "sans-serif", family.style);
    }
}
