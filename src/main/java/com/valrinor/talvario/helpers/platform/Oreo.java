/*
 * On API 26, reports that activity orientation cannot be changed.
 */
package com.valrinor.talvario.helpers.platform;

import android.annotation.TargetApi;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.O)
public class Oreo extends LollipopMR1 {
    public boolean canChangeActivityOrientation() {
        return false;
    }
}
