package com.valrinor.common.utils;

import android.app.Activity;

import com.talvario.android.common.ApiCenter;
import com.talvario.hsloginapi.IHSLoginApi;
import com.talvario.hsloginapi.ILoginCallback;

/** Checks for a signed-in user; the checking calls start the sign-in when there is none. */
public class LoginChecker {
    public static boolean isLoggedIn() {
        IHSLoginApi api = ApiCenter.get(IHSLoginApi.class);
        return api != null && api.isSessionValid();
    }

    /** True when signed in; otherwise starts the sign-in and answers false. */
    public static boolean check() {
        if (isLoggedIn()) return true;
        IHSLoginApi api = ApiCenter.get(IHSLoginApi.class);
        if (api != null) api.login(new ILoginCallback() {
            @Override public void onLoginSuccess() { }
            @Override public void onLoginFailed() { }
            @Override public void onLoginCancel() { }
            @Override public void onLogout() { }
        });
        return false;
    }

    public static boolean check(Activity activity) {
        return check();
    }

    public static boolean checkLogin() {
        return check();
    }
}
