/*
 * Accepts only the exact tool versions v1, v3, v4 and v5; null or any other string yields false.
 */
package com.valrinor.hsdesignapi.constants;

import android.text.TextUtils;

public class HSDesignToolVersionConstants {
    public static boolean editAvailable(String toolVersion) {
        return TextUtils.equals(toolVersion, "v1") || TextUtils.equals(toolVersion, "v3") || TextUtils.equals(toolVersion, "v4") || TextUtils.equals(toolVersion, "v5");
    }
}
