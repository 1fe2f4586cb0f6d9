/*
 * Starts and stops the native application layer. HSNativePlist.load calls create with the app's
 * files folder path and the display density.
 */
package com.valrinor.nativeinterface;

public class HSNativeApplication extends HSNativeProxy {
    public void create(String componentFolderPath, float density) {
        nativeCreate(componentFolderPath, density);
    }

    public void destroy() {
        nativeDestroy();
    }

    private native void nativeCreate(String componentFolderPath, float density);

    private native void nativeDestroy();
}
