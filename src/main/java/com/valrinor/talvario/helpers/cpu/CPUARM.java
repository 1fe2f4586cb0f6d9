/*
 * Returns 1 for eglSampleSupport and 2 for eglSampleNumber. CPUCompat uses it on non-x86
 * platforms.
 */
package com.valrinor.talvario.helpers.cpu;

public class CPUARM implements ICPU {
    public int eglSampleNumber() {
        return 2;
    }

    @Override
    public int eglSampleSupport() {
        return 1;
    }
}
