// Stand-in for Twitter Kit (sign-in stand-in, not served): authorising always ends cancelled.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterAuthClient {
    /** No Twitter app or web sign-in is here, so the attempt fails as cancelled. */
    public void authorize(Activity activity, Callback<TwitterSession> callback) {
        callback.failure(new TwitterException("Authorization failed, request was canceled."));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
