/*
 * Returns 0 for both values. CPUCompat picks it when the platform reports an x86 CPU.
 */
package com.valrinor.talvario.helpers.cpu;

public class CPUX86 implements ICPU {
    @Override
    public int eglSampleNumber() {
        return 0;
    }

    @Override
    public int eglSampleSupport() {
        return 0;
    }
}
