package com.valrinor.talvario.accounts.loginout;

import android.content.Context;

/** The sign-in screen as its presenter drives it. */
public interface SignInView {
    Context getContext();

    void onLoginPrepared();

    void closeView();

    void showProgress(boolean show);

    void saveEmailAddress();
}
