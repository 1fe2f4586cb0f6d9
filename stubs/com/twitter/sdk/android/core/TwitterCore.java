// Stand-in for Twitter Kit (sign-in stand-in, not served): the sessions, of which there are none.
package com.twitter.sdk.android.core;

public class TwitterCore {
    private static final TwitterCore INSTANCE = new TwitterCore();
    private final SessionManager sessionManager = new SessionManager();

    public static TwitterCore getInstance() {
        return INSTANCE;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    public static class SessionManager {
        /** Nobody signs in here, so there is no session to clear. */
        public void clearActiveSession() {
        }
    }
}
