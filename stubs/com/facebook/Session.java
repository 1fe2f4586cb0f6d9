// Stand-in for the Facebook SDK 3.x session API (sign-in stand-in): the one session, never opened.
package com.facebook;

import android.app.Activity;
import android.content.Intent;

public class Session {
    private static final Session ACTIVE = new Session();

    public interface StatusCallback {
        void call(Session session, SessionState state, Exception exception);
    }

    public static Session getActiveSession() {
        return ACTIVE;
    }

    /** No Facebook login screen runs here, so no result is Facebook's. */
    public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        return false;
    }

    /** Not logged in: no token. */
    public String getAccessToken() {
        return null;
    }
}
