// Stand-in for Twitter Kit (sign-in stand-in, not served): a Twitter error.
package com.twitter.sdk.android.core;

public class TwitterException extends RuntimeException {
    public TwitterException(String message) {
        super(message);
    }
}
