package com.valrinor.common.helper;

import java.util.Collection;
import java.util.List;

/** Null-safe checks and reads (the helper package's members). */
public class CollectionUtils {
    public static boolean isEmpty(Collection<?> c) {
        return com.valrinor.common.utils.CollectionUtils.isEmpty(c);
    }

    public static boolean isEqual(Object a, Object b) {
        return com.valrinor.common.utils.CollectionUtils.isEqual(a, b);
    }

    public static <T> T get(List<T> l, int i) {
        return l == null || i < 0 || i >= l.size() ? null : l.get(i);
    }
}
