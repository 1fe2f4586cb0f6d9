// Stand-in for Google Sign-In (sign-in stand-in, not served): the outcome of a sign-in.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.Status;

public class GoogleSignInResult {
    private final GoogleSignInAccount account;
    private final Status status;

    public GoogleSignInResult(GoogleSignInAccount account, Status status) {
        this.account = account;
        this.status = status;
    }

    public static GoogleSignInResult cancelled() {
        return new GoogleSignInResult(null, new Status(Status.SIGN_IN_CANCELLED));
    }

    /** The sign-in screen's intent; nothing here answers it, so the result comes back cancelled. */
    public static Intent signInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }

    public boolean isSuccess() {
        return status.isSuccess();
    }

    public Status getStatus() {
        return status;
    }

    public GoogleSignInAccount getSignInAccount() {
        return account;
    }
}
