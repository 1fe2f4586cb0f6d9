/*
 * Static helpers that treat null the same as empty, or that return a default instead of throwing.
 */
package com.valrinor.common.data;

import android.text.TextUtils;

import java.util.List;

/** Null-safe checks and reads the old catalogue and image helpers use. */
public class DataAPI {
    public static boolean isEmpty(CharSequence s) {
        return TextUtils.isEmpty(s);
    }

    public static boolean isEmpty(List<?> l) {
        return l == null || l.isEmpty();
    }

    public static boolean isEmpty(Object[] a) {
        return a == null || a.length == 0;
    }

    public static boolean isEqual(Object a, Object b) {
        // Two nulls count as equal. Otherwise the first argument's equals decides.
        return a == null ? b == null : a.equals(b);
    }

    public static int getLength(List<?> l) {
        return l == null ? 0 : l.size();
    }

    public static <T> T getBean(List<T> l, int i) {
        // Returns null for a null list or an index out of range, for example index 3 of a list of
        // 3.
        return l == null || i < 0 || i >= l.size() ? null : l.get(i);
    }

    public static int getInt(String s) {
        try {
            // Leading and trailing spaces are trimmed, so " 42 " gives 42. Null, "4.5" or text
            // that overflows an int gives 0.
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
