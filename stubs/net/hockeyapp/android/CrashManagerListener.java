// Stand-in for HockeyApp's crash reporting (not served): the app's answers to its questions.
package net.hockeyapp.android;

public abstract class CrashManagerListener {
    public boolean shouldAutoUploadCrashes() {
        return false;
    }
}
