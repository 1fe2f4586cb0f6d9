package com.valrinor.common.util;

/** The common collection helper under this package's name. */
public class CollectionUtils extends com.valrinor.common.utils.CollectionUtils {

    public static boolean isEmpty(java.util.Map<?, ?> m) {
        return m == null || m.isEmpty();
    }
}
