package com.valrinor.talvario.helpers.login;

import com.talvario.appinfo.AppGlobals;
import com.valrinor.talvario.accounts.AccountManager;
import com.valrinor.talvario.accounts.loginout.LoginStateListener;
import com.valrinor.talvario.accounts.loginout.SignInPresenter;

/**
 * Runs an action that needs a signed-in user: at once when signed in, else after the sign-in
 * screen (opened with getLoginReason()) reports a login; a logout drops the action.
 */
public abstract class LoginGuard implements LoginStateListener {
    private Runnable pending;

    public abstract int getLoginReason();

    public void runAfterLogin(Runnable action) {
        if (AccountManager.getInstance().isLoggedIn()) {
            action.run();
            return;
        }
        pending = action;
        AccountManager.getInstance().addLoginStateListener(this);
        SignInPresenter.start(AppGlobals.getApplication(), getLoginReason());
    }

    @Override
    public void handleLogin(int reason) {
        AccountManager.getInstance().removeLoginStateListener(this);
        Runnable r = pending;
        pending = null;
        if (r != null) r.run();
    }

    @Override
    public void handleLogout() {
        AccountManager.getInstance().removeLoginStateListener(this);
        pending = null;
    }
}
