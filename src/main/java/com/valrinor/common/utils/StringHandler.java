/*
 * Formats an epoch time in milliseconds with a pattern, using the default time zone and locale.
 */
package com.valrinor.common.utils;

import java.text.SimpleDateFormat;

public class StringHandler{

    public static String getDate(long time, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(time);
    }
}
