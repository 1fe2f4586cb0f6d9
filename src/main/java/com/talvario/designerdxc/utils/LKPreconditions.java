package com.talvario.designerdxc.utils;

/**
 * Argument checks for the container's global setup.
 */
public class LKPreconditions {

    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }
}
