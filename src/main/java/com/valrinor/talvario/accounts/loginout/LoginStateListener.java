package com.valrinor.talvario.accounts.loginout;

/** Told when the user signs in (with the action that asked for the sign-in, -1 for none) or out. */
public interface LoginStateListener {
    void handleLogin(int pendingAction);

    void handleLogout();
}
