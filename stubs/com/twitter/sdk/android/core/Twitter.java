// Stand-in for Twitter Kit (sign-in stand-in, not served): holds the kit's settings.
package com.twitter.sdk.android.core;

public class Twitter {
    static TwitterConfig config;

    public static void initialize(TwitterConfig twitterConfig) {
        config = twitterConfig;
    }
}
