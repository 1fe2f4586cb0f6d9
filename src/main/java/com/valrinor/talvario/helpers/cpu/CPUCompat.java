package com.valrinor.talvario.helpers.cpu;

import com.valrinor.talvario.helpers.platform.PlatformCompat;

/**
 * Get current CPU instance to get the CPU related values.
 */
public class CPUCompat {

    public static ICPU sCPUObject = null;

    /**
     * Lazily creates one instance on the first call and returns the same one after that. The check
     * is not synchronized, so two threads calling it at the same time may each build an instance.
     */
    public static ICPU current() {
        if (sCPUObject == null) {

            if (PlatformCompat.current().isX86CPU()) {
                sCPUObject = new CPUX86();
            } else {
                sCPUObject = new CPUARM();
            }
        }

        return sCPUObject;
    }
}
