// Stand-in for the maker's UT analytics SDK (not served): holds the tracker and the signed-in account.
package com.ut.mini;

public class UTAnalytics {
    private static final UTAnalytics INSTANCE = new UTAnalytics();
    private final UTTracker tracker = new UTTracker();

    public static UTAnalytics getInstance() { return INSTANCE; }
    public UTTracker getDefaultTracker() { return tracker; }

    public void updateUserAccount(String nick, String userId) {
        tracker.setGlobalProperty("_nick", nick);
        tracker.setGlobalProperty("_uid", userId);
    }
}
