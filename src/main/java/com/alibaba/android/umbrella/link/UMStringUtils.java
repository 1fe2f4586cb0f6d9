/*
 * Offers one static, null-safe check that treats a null or zero-length character sequence as
 * empty.
 */
package com.alibaba.android.umbrella.link;

import androidx.annotation.Nullable;

/**
 * String helper functions
 */
public final class UMStringUtils {

    public static boolean isEmpty(@Nullable CharSequence cs) {
        return cs == null || cs.length() == 0;
    }
}
