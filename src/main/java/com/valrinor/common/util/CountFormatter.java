/*
 * Shortens counts to one decimal with a K or M suffix, dropping a trailing ".0".
 */
package com.valrinor.common.util;

/** Short count text for like/comment counters: 999, 1.2K, 3.4M. */
public class CountFormatter {
    public static String format(long n) {
        if (n < 1000) return String.valueOf(n);
        // For example, 1200 gives "1.2K" and 2000 gives "2K" once trim removes ".0".
        if (n < 1000000) return trim(n / 1000.0) + "K";
        return trim(n / 1000000.0) + "M";
    }

    private static String trim(double d) {
        String s = String.format(java.util.Locale.US, "%.1f", d);
        return s.endsWith(".0") ? s.substring(0, s.length() - 2) : s;
    }
}
