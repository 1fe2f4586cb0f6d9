package com.valrinor.common.utils;

import com.valrinor.common.data.AppAPI;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Null-safe collection and value checks, and the staggered grid's column count. The same helper
 * imported from common.util, common.helper, common.helpers and common.tools is this class.
 */
public class CollectionUtils {
    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static int size(Collection<?> c) {
        return c == null ? 0 : c.size();
    }

    public static int sizeOf(Collection<?> c) {
        return size(c);
    }

    public static int lengthOf(Collection<?> c) {
        return size(c);
    }

    /** The item at i, or null when the list is null or too short. */
    public static <T> T get(List<T> l, int i) {
        return l == null || i < 0 || i >= l.size() ? null : l.get(i);
    }

    public static <T> T getAt(List<T> l, int i) {
        return get(l, i);
    }

    /** Columns of the staggered design grids: 3 on a pad, 2 on a phone. */
    public static int getColumnCount() {
        return AppAPI.isPid() ? 3 : 2;
    }

    public static int staggeredLayout() {
        return getColumnCount();
    }

    public static int getSpanCount() {
        return getColumnCount();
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
