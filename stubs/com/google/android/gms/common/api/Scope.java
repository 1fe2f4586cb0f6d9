// Stand-in for Google Play services (sign-in stand-in, not served): one OAuth scope.
package com.google.android.gms.common.api;

public final class Scope {
    private final String uri;

    public Scope(String scopeUri) {
        uri = scopeUri;
    }
}
