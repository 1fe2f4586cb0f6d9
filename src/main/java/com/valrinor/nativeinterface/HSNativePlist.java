package com.valrinor.nativeinterface;

public class HSNativePlist extends HSNativeProxy{
    /**
     * The result goes to callback. The long returned by native is dropped.
     */
    public static void syncPlist(boolean forceSync, IHSCallback callback){
        nativeSyncPlist(forceSync, callback);
    }

    private static native long nativeSyncPlist(boolean forceSync, Object callback);
}
