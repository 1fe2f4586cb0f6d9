/*
 * Handles back: pops the top fragment back-stack entry when there is one, and otherwise finishes
 * the activity.
 */
package com.valrinor.common.system;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class BackHandler {
    public static void backPress(FragmentActivity ac) {
        FragmentManager fm = ac.getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        } else {
            ac.finish();
        }
    }
}
