// Stand-in for Twitter Kit (sign-in stand-in, not served): the app's consumer key and secret.
package com.twitter.sdk.android.core;

public class TwitterAuthConfig {
    final String consumerKey, consumerSecret;

    public TwitterAuthConfig(String consumerKey, String consumerSecret) {
        this.consumerKey = consumerKey;
        this.consumerSecret = consumerSecret;
    }
}
