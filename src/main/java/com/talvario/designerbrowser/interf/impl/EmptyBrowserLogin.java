package com.talvario.designerbrowser.interf.impl;

import android.app.Activity;

import com.talvario.designerbrowser.interf.IBrowserLogin;

/** Used until the app sets its own: no url is a login or logout url. */
public class EmptyBrowserLogin implements IBrowserLogin {
    private static final EmptyBrowserLogin INSTANCE = new EmptyBrowserLogin();

    public static EmptyBrowserLogin getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean isLoginUrl(String url) {
        return false;
    }

    @Override
    public boolean isLogoutUrl(String url) {
        return false;
    }

    @Override
    public void trustLogin(Activity activity) {
    }

    @Override
    public void logout() {
    }

    @Override
    public void registerBrowserLoginCallback(BrowserLoginCallback callback) {
    }
}
