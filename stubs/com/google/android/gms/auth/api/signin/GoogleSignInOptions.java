// Stand-in for Google Sign-In (sign-in stand-in, not served): what a sign-in asks for.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new Builder().build();
    final List<Scope> scopes;
    final String serverClientId;
    final boolean email, idToken;

    GoogleSignInOptions(Builder b) {
        scopes = b.scopes;
        serverClientId = b.serverClientId;
        email = b.email;
        idToken = b.idToken;
    }

    public static final class Builder {
        private final List<Scope> scopes = new ArrayList<>();
        private String serverClientId;
        private boolean email, idToken;

        Builder() {
        }

        public Builder(GoogleSignInOptions options) {
            scopes.addAll(options.scopes);
            serverClientId = options.serverClientId;
            email = options.email;
            idToken = options.idToken;
        }

        public Builder requestScopes(Scope scope, Scope... more) {
            scopes.add(scope);
            scopes.addAll(Arrays.asList(more));
            return this;
        }

        public Builder requestServerAuthCode(String serverClientId) {
            this.serverClientId = serverClientId;
            return this;
        }

        /**
         * Google Sign-In rejects a second server client id that differs from the first, but here a
         * later call simply replaces the earlier one.
         */
        public Builder requestIdToken(String serverClientId) {
            this.serverClientId = serverClientId;
            idToken = true;
            return this;
        }

        public Builder requestEmail() {
            email = true;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(this);
        }
    }
}
