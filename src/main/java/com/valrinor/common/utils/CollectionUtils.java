package com.valrinor.common.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Null-safe collection and value checks. */
public class CollectionUtils {
    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static int size(Collection<?> c) {
        return c == null ? 0 : c.size();
    }

    public static boolean isEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean isSame(Object a, Object b) {
        return isEqual(a, b);
    }

    /** The first max items, as a new list. */
    public static <T> List<T> limit(List<T> list, int max) {
        return list == null ? new ArrayList<>() : new ArrayList<>(list.subList(0, Math.min(max, list.size())));
    }
}
