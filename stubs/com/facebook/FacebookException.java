// Stand-in for the Facebook SDK (sign-in stand-in): a Facebook error.
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
