/*
 * Restores the base answer that activity orientation may be changed.
 */
package com.valrinor.talvario.helpers.platform;

import android.annotation.TargetApi;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.O)
public class OreoMR1 extends Oreo {
    public boolean canChangeActivityOrientation() {
        return true;
    }
}
