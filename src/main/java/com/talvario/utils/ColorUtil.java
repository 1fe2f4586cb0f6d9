/*
 * Builds GradientDrawable backgrounds: a random placeholder fill taken from randColot, a rounded
 * card background with a thin stroke, and plain rectangles with radii per corner. Dp sizes in the
 * first two go through DimensionUtil.dip2px, and color strings go through safeParseColor, which
 * falls back to a second string.
 */
package com.talvario.utils;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.annotation.ColorInt;

import java.util.Random;

public class ColorUtil {
    public static String randColot[] = new String[]{
            "#CBD2DB", "#D2D9DA", "#DFDCDA", "#D8D7DC", "#D6D7D8"
    };

    public static Drawable randImageBackgorund(boolean needRadius, boolean needStroke) {
        return randImageBackgorund(needRadius, needStroke, 12);
    }

    public static Drawable randImageBackgorund(boolean needRadius, boolean needStroke, int radiusDp) {
        Random random = new Random();
        // nextInt(5) gives 0 to 4, one index for each entry of the five-color randColot array.
        int index = random.nextInt(5);
        GradientDrawable drawable = new GradientDrawable();
        if (needRadius) {
            // For the default 12 dp on a density-3 screen the radius is 36 px, and the 0.5 dp
            // stroke below becomes 2 px (0.5 × 3 + 0.5 = 2.0).
            drawable.setCornerRadius(DimensionUtil.dip2px(radiusDp));
        }
        if (needStroke) {
            drawable.setStroke(DimensionUtil.dip2px(0.5f), safeParseColor("#0D33353B", "#0D33353B"));
        }
        if (index < randColot.length) {
            drawable.setColor(safeParseColor(randColot[index], randColot[0]));
        } else {
            drawable.setColor(safeParseColor(randColot[0], randColot[0]));
        }
        return drawable;
    }

    public static Drawable getCornerBackground(int bgColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DimensionUtil.dip2px(12));
        drawable.setStroke(DimensionUtil.dip2px(0.5f), safeParseColor("#0D33353B", "#0D33353B"));
        drawable.setColor(bgColor);
        return drawable;
    }

    public static int safeParseColor(String color, String def) {
        int intColor;
        // Any exception while parsing color, including malformed or null input, falls back to def.
        // def itself is parsed outside the try, so an invalid def throws.
        try {
            intColor = Color.parseColor(color);
        } catch (Exception e) {
            intColor = Color.parseColor(def);
        }
        return intColor;
    }

    public static Drawable rectDrawable(@ColorInt int color, float cornerRadiusDp) {
        // setCornerRadii takes eight values, an x and a y radius for each of the four corners, so
        // the single radius is repeated eight times.
        return rectDrawable(color, new float[]{cornerRadiusDp,cornerRadiusDp,cornerRadiusDp,cornerRadiusDp,
                cornerRadiusDp,cornerRadiusDp,cornerRadiusDp,cornerRadiusDp});
    }

    public static Drawable rectDrawable(@ColorInt int color, int cornerRadius) {
        return rectDrawable(color, (float) cornerRadius);
    }

    public static Drawable rectDrawable(@ColorInt int color, float[] cornerRadiusDp) {
        return rectDrawable(color, cornerRadiusDp,0,0);
    }

    public static Drawable rectDrawable(@ColorInt int color, float[] cornerRadiusDp, int strokeSizeDp, @ColorInt int storeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadii(cornerRadiusDp);
        // A stroke is added only for a positive size. The two-argument overload passes 0, so its
        // drawables have no stroke.
        if(strokeSizeDp > 0) {
            drawable.setStroke(strokeSizeDp, storeColor);
        }
        return drawable;
    }
}
