// Stand-in for HockeyApp's crash reporting (not served): nothing is uploaded; register only keeps the listener.
package net.hockeyapp.android;

import android.content.Context;

public class CrashManager {
    static CrashManagerListener listener;

    public static void register(Context context, String appId, CrashManagerListener l) {
        listener = l;
    }
}
