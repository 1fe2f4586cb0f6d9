/*
 * Converts dp and sp to pixels and hashes strings to lowercase hex MD5.
 */
package com.talvario.android.gallery.utils;

import android.content.Context;
import android.content.res.Resources;

import java.math.BigInteger;
import java.security.MessageDigest;

public class Utils {
    /**
     * Uses the system display metrics, not those of any Context's resources.
     */
    public static int dip2px(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dip2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int sp2px(Context context, float sp) {
        return Math.round(sp * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public static String getMD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            // Pads to 32 hex digits because BigInteger drops leading zeros.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            // On failure, returns the decimal hashCode, which is not 32 characters long.
            return String.valueOf(text.hashCode());
        }
    }
}
