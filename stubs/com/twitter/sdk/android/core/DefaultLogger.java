// Stand-in for Twitter Kit (sign-in stand-in, not served): logs at or above a level.
package com.twitter.sdk.android.core;

public class DefaultLogger {
    final int logLevel;

    public DefaultLogger(int logLevel) {
        this.logLevel = logLevel;
    }
}
