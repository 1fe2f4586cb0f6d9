/*
 * Checks whether a context holds a set of runtime permissions.
 */
package com.valrinor.common.system;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionManager {
    /**
     * 检测是否提权
     */
    public static boolean checkSelfPermissionArray(Context context,String... array){
        // Stops at the first permission that is not granted; an empty list returns true.
        for (String permission:array) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
