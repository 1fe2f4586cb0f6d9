package com.valrinor.talvario.accounts.loginout;

import android.content.Context;

/** A screen that signs the user in and follows the login's progress. */
public interface LoginView {
    Context getContext();

    void onLoginStart();

    void onLoginComplete();

    void showLoading(boolean show);

    void onLoginCancel();
}
