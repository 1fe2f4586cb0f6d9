package com.valrinor.talvario.newfunction.helper;

/** The design menu answers taps once the new-design guide is done. */
public class FeatureFlags {
    public static boolean isEnabled() {
        return NewFunctionConfig.isEnabled();
    }
}
