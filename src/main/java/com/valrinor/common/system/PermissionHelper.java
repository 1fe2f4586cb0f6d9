/*
 * Asks the system only for the permissions the activity does not hold yet, and runs the success
 * callback at once when it already holds them all.
 */
package com.valrinor.common.system;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/** Asks for the permissions not granted yet; the answer reaches the activity under requestCode. */
public class PermissionHelper {
    public static void requestPermissions(Activity activity, int requestCode, Runnable onGranted, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions)
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
        // An empty permission list also lands here. When some are missing, onGranted is not run
        // here, and the answer arrives in the activity's permission result.
        if (missing.isEmpty()) {
            if (onGranted != null) onGranted.run();
        } else {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        }
    }
}
