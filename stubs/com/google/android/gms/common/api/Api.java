// Stand-in for Google Play services (sign-in stand-in, not served): names an API a client asks for.
package com.google.android.gms.common.api;

public final class Api<O> {
    private final String name;

    public Api(String name) {
        this.name = name;
    }
}
