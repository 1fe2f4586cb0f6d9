/*
 * Static screen helpers over an Activity: looking up and adding fragments by tag in the framework
 * fragment manager, opening a fragment by class name over the content view, short toasts, the
 * front activity's name and a foreground check. openPage builds on showFragment.
 * getCurrentActivityName and isAppInForeground both ask ActivityTracker first, then fall back to
 * the given context or the system's process list.
 */
package com.valrinor.talvario.helpers.ui;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Fragment;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.valrinor.talvario.helpers.ActivityTracker;

import java.util.List;

/** Fragments over the current screen, toasts and whether the app is in front. */
public class ActivityHelper {
    public static Fragment findFragment(Activity a, String tag) {
        return a.getFragmentManager().findFragmentByTag(tag);
    }

    public static View getContainerView(Activity a) {
        return a.findViewById(android.R.id.content);
    }

    public static void showFragment(Activity a, int containerId, Fragment f, String tag, String backStack) {
        // Adds rather than replaces, so the fragment stacks above whatever the container already
        // holds, and the back-stack entry lets Back pop it. commitAllowingStateLoss lets the
        // commit go through even after the activity's state is saved, though the change may then
        // be lost on restore.
        a.getFragmentManager().beginTransaction().add(containerId, f, tag).addToBackStack(backStack).commitAllowingStateLoss();
    }

    public static void removeFragment(Activity a, String tagOrName) {
        // Delegates to the helper of the same name in the activity package.
        com.valrinor.talvario.helpers.activity.ActivityHelper.removeFragment(a, tagOrName);
    }

    /** Lays the named fragment over the screen's content, tagged with its name. */
    public static void openPage(Activity a, String fragmentClass) {
        try {
            // The class needs a public no-argument constructor. Its name serves as both tag and
            // back-stack name, so findFragment can later find the fragment by that name.
            Fragment f = (Fragment) Class.forName(fragmentClass).newInstance();
            showFragment(a, android.R.id.content, f, fragmentClass, fragmentClass);
        } catch (ReflectiveOperationException | ClassCastException e) {
            android.util.Log.e("ActivityHelper", "cannot open " + fragmentClass, e);
        }
    }

    public static void showToast(Context c, int resId) {
        Toast.makeText(c, resId, Toast.LENGTH_SHORT).show();
    }

    /** Simple name of the tracked activity in front, "" when none. */
    public static String getCurrentActivityName(Context c) {
        Activity a = ActivityTracker.getInstance().getCurrentActivity();
        // With no tracked activity, the passed context is used only when it is itself an activity;
        // an application context yields the empty string.
        if (a == null && c instanceof Activity) a = (Activity) c;
        return a == null ? "" : a.getClass().getSimpleName();
    }

    public static boolean isAppInForeground(Context c) {
        // A resumed tracked activity settles it; only otherwise is the system asked.
        if (ActivityTracker.isAnyResumed()) return true;
        ActivityManager am = (ActivityManager) c.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> ps = am == null ? null : am.getRunningAppProcesses();
        // Looks for the app's own process by package name, and it counts only with foreground
        // importance. A missing service, a missing list or no matching process all give false.
        if (ps != null) for (ActivityManager.RunningAppProcessInfo p : ps)
            if (p.processName.equals(c.getPackageName())) return p.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        return false;
    }
}
