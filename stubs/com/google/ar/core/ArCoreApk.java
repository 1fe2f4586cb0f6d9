// Stand-in for ARCore (not served): this device has no AR support.
package com.google.ar.core;

import android.content.Context;

public class ArCoreApk {
    private static final ArCoreApk INSTANCE = new ArCoreApk();

    public enum Availability {
        UNKNOWN_CHECKING, UNSUPPORTED_DEVICE_NOT_CAPABLE, SUPPORTED_INSTALLED;

        public boolean isTransient() {
            return this == UNKNOWN_CHECKING;
        }

        public boolean isSupported() {
            return this == SUPPORTED_INSTALLED;
        }
    }

    public static ArCoreApk getInstance() {
        return INSTANCE;
    }

    public Availability checkAvailability(Context context) {
        // This stub always reports the device unsupported; ARCore reports the device's actual
        // availability, which can be UNKNOWN_CHECKING at first.
        return Availability.UNSUPPORTED_DEVICE_NOT_CAPABLE;
    }
}
