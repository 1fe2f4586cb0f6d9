// Stand-in for Twitter Kit (sign-in stand-in, not served): receives a call's outcome.
package com.twitter.sdk.android.core;

public abstract class Callback<T> {
    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);
}
