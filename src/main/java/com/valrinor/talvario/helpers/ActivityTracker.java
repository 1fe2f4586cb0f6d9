/*
 * Records the activity that last resumed, both in a weak reference here and in the app's static
 * context fields, and keeps a weak set of the activities resumed now. Resume and pause must be
 * paired for each activity. A pause removes the activity from the set and, if it is still current,
 * points AppSettings.currentContext at the application context, while AppConfig2's fields keep the
 * paused activity.
 */
package com.valrinor.talvario.helpers;

import android.app.Activity;

import com.evrinex.valrinor.util.AppConfig2;
import com.evrinex.valrinor.util.AppSettings;

import java.lang.ref.WeakReference;

/** Tracks the old screens' activity in front, for the helpers that act on the current screen. */
public class ActivityTracker {
    private static final ActivityTracker INSTANCE = new ActivityTracker();
    /**
     * Weak, so a gone activity can be collected; it starts empty, so getCurrentActivity returns
     * null before any resume.
     */
    private static WeakReference<Activity> current = new WeakReference<>(null);
    /**
     * Backed by a WeakHashMap, so an activity that was never untracked drops out once it is
     * collected.
     */
    private static final java.util.Set<Activity> resumed = java.util.Collections.newSetFromMap(new java.util.WeakHashMap<>());

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    public static void trackResume(Activity a) {
        current = new WeakReference<>(a);
        resumed.add(a);
        AppConfig2.currentActivity = a;
        AppConfig2.dialogContext = a;
        AppSettings.currentContext = a;
    }

    public static void trackPause(Activity a) {
        resumed.remove(a);
        // Only the current activity's pause resets the context; pausing an older activity after a
        // newer one resumed leaves the newer one in place.
        if (current.get() == a && AppSettings.currentContext == a) AppSettings.currentContext = a.getApplicationContext();
    }

    public static void onActivityResumed(Activity a) {
        trackResume(a);
    }

    public static void onActivityPaused(Activity a) {
        trackPause(a);
    }

    /** The last resumed tracked activity, null once it finished. */
    public Activity getCurrentActivity() {
        Activity a = current.get();
        // Also null while the activity is finishing, even before it is destroyed.
        return a == null || a.isFinishing() ? null : a;
    }

    public static boolean isAnyResumed() {
        return !resumed.isEmpty();
    }
}
