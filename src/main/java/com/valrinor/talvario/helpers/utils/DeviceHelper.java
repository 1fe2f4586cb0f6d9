package com.valrinor.talvario.helpers.utils;

import android.content.Context;

/** The device checks under this package's name. */
public class DeviceHelper {
    public static boolean isTablet(Context c) {
        return com.valrinor.talvario.helpers.device.DeviceHelper.isTablet(c);
    }
}
