/*
 * Forwards sign-in events, with their token, and sign-up events from Java to native code through
 * two static JNI methods.
 */
package com.valrinor.nativeinterface;

public class HSNativeAccountManager {
    public static void notifySignedIn(String token) {
        nativeOnSignedIn(token);
    }

    public static void notifySignedUp() {
        nativeOnSignedUp();
    }

    private native static void nativeOnSignedIn(String token);

    private native static void nativeOnSignedUp();
}
