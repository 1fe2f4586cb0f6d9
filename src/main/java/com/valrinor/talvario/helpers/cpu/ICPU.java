/*
 * Two integers given per CPU kind. CPUCompat picks the x86 or ARM implementation.
 */
package com.valrinor.talvario.helpers.cpu;

public interface ICPU {
    int eglSampleSupport();

    int eglSampleNumber();
}
