/*
 * Static bodies for the four login callbacks, each taking the SimpleLoginCallback instance as its
 * only argument and doing nothing with it.
 */
package com.talvario.hsloginapi.ext;

public final class SimpleLoginCallback$_CC {
    public static void $default$onLoginSuccess(final SimpleLoginCallback simpleLoginCallback) {
    }
    
    public static void $default$onLoginCancel(final SimpleLoginCallback simpleLoginCallback) {
    }
    
    public static void $default$onLoginFailed(final SimpleLoginCallback simpleLoginCallback) {
    }
    
    public static void $default$onLogout(final SimpleLoginCallback simpleLoginCallback) {
    }
}
