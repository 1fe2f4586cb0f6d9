// Stand-in for Google Sign-In (sign-in stand-in, not served): nobody is ever signed in.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

public class GoogleSignInClient {
    final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    public Intent getSignInIntent() {
        return GoogleSignInResult.signInIntent();
    }

    public Task<Void> signOut() {
        return Task.forResult(null);
    }
}
