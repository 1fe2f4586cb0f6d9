package com.talvario.designerbrowser.interf;

import android.app.Activity;

/** Login hooks of the browser: which urls mean login/logout and how to do them. */
public interface IBrowserLogin {
    boolean isLoginUrl(String url);

    boolean isLogoutUrl(String url);

    void trustLogin(Activity activity);

    void logout();

    void registerBrowserLoginCallback(BrowserLoginCallback callback);

    /** Marker for pages that want to hear about login changes. */
    interface BrowserLoginCallback {
    }
}
