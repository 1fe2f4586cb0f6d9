// Stand-in for Google Sign-In (sign-in stand-in, not served): sign-in always ends cancelled.
package com.google.android.gms.auth.api;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;

public final class Auth {
    public static final com.google.android.gms.common.api.Api<GoogleSignInOptions> GOOGLE_SIGN_IN_API =
            new com.google.android.gms.common.api.Api<>("Auth.GOOGLE_SIGN_IN_API");
    public static final SignInApi GoogleSignInApi = new SignInApi();

    public static final class SignInApi {
        public Intent getSignInIntent(GoogleApiClient client) {
            return GoogleSignInResult.signInIntent();
        }

        /** No account can sign in here, so every result is "cancelled". */
        public GoogleSignInResult getSignInResultFromIntent(Intent data) {
            return GoogleSignInResult.cancelled();
        }
    }
}
