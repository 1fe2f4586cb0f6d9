package com.valrinor.common.util;

import java.util.Map;

/** The common collection helper under this package's name. */
public class CollectionUtils extends com.valrinor.common.utils.CollectionUtils {
    public static boolean isEmpty(Map<?, ?> m) {
        return m == null || m.isEmpty();
    }

    public static int lengthOf(Object[] a) {
        return a == null ? 0 : a.length;
    }
}
