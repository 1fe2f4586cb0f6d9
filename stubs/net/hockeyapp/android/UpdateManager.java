// Stand-in for HockeyApp's update checks (not served): there is no update service to leave.
package net.hockeyapp.android;

public class UpdateManager {
    public static void unregister() {
    }
}
