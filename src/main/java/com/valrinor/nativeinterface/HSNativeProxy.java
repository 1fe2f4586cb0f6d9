/*
 * Base class for native wrappers, holding a public native pointer field that starts at 0.
 */
package com.valrinor.nativeinterface;

import android.support.annotation.Keep;

@Keep
public class HSNativeProxy {
    public long mNativePtr = 0;
}
