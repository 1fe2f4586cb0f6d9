// Stand-in for Google Play services (sign-in stand-in, not served): a call's status code.
package com.google.android.gms.common.api;

public final class Status {
    /** GoogleSignInStatusCodes.SIGN_IN_CANCELLED */
    public static final int SIGN_IN_CANCELLED = 12501;
    private final int code;

    public Status(int statusCode) {
        code = statusCode;
    }

    public int getStatusCode() {
        return code;
    }

    public boolean isSuccess() {
        return code <= 0;
    }
}
