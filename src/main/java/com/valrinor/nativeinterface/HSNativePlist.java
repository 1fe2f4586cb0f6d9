package com.valrinor.nativeinterface;

import android.content.Context;

public class HSNativePlist extends HSNativeProxy{
    /**
     * The result goes to callback. The long returned by native is dropped.
     */
    public static void syncPlist(boolean forceSync, IHSCallback callback){
        nativeSyncPlist(forceSync, callback);
    }

    /**
     * Points the native side at the app's files folder, where the saved plist (plist.json) is, and
     * adds its hashtags to those already known.
     */
    public static void load(Context context, IHSCallback callback) {
        new HSNativeApplication().create(context.getFilesDir().getPath(), context.getResources().getDisplayMetrics().density);
        syncPlist(false, callback);
    }
    private static native long nativeSyncPlist(boolean forceSync, Object callback);
}
