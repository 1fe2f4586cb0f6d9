package com.valrinor.common.system;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Back key and page closing of the pages that open fragments over a host.
 */
public class DialogHelper {
    /** Closes the fragment opened last over the host, or the host when none is open. */
    public static void handleBack(Activity activity) {
        if (activity instanceof FragmentActivity) {
            FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
            if (fm.getBackStackEntryCount() > 0) {
                fm.popBackStack();
                return;
            }
        }
        activity.finish();
    }

    /** Closes fragment, which was opened over its host with the back stack. */
    public static void show(FragmentManager fm, Fragment fragment) {
        if (fm != null && fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        } else if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }
}
