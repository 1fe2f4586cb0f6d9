/*
 * Wraps framework FragmentManager transactions for the old screens and reads the screen size from
 * display metrics. add and replace put the fragment on the back stack and commit allowing state
 * loss, so they can still run after state is saved. removeFragment undoes either one by tag or by
 * back stack name.
 */
package com.valrinor.talvario.helpers.activity;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.View;

/** Screen size and the framework fragments the old screens lay over their content. */
public class ActivityHelper {
    public static Point getScreenSize(Context c) {
        DisplayMetrics m = c.getResources().getDisplayMetrics();
        // The size is in pixels and follows the current orientation.
        return new Point(m.widthPixels, m.heightPixels);
    }

    public static View getContentView(Activity a) {
        return a.findViewById(android.R.id.content);
    }

    public static void addFragment(Activity a, int containerId, Fragment f, String tag, String backStack) {
        a.getFragmentManager().beginTransaction().add(containerId, f, tag).addToBackStack(backStack).commitAllowingStateLoss();
    }

    public static void replaceFragment(Activity a, int containerId, Fragment f, String tag, String backStack) {
        a.getFragmentManager().beginTransaction().replace(containerId, f, tag).addToBackStack(backStack).commitAllowingStateLoss();
    }

    /** Removes the fragment by tag, or its back stack entry by that name. */
    public static void removeFragment(Activity a, String tagOrName) {
        // A null activity is a no-op.
        if (a == null) return;
        FragmentManager fm = a.getFragmentManager();
        Fragment f = fm.findFragmentByTag(tagOrName);
        if (f == null) {
            // The back stack name is searched only when no fragment has the tag. For example, a
            // fragment added with tag "a" and back stack "b" can be removed by "a" or by "b".
            for (int i = 0; i < fm.getBackStackEntryCount(); i++)
                if (tagOrName.equals(fm.getBackStackEntryAt(i).getName())) {
                    // Pops that entry and all entries above it at once, before returning.
                    fm.popBackStackImmediate(tagOrName, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    return;
                }
            return;
        }
        // Removes the fragment without popping its back stack entry.
        fm.beginTransaction().remove(f).commitAllowingStateLoss();
    }
}
