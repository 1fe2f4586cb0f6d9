package com.evrinex.valrinor.util;

import android.app.Activity;

import com.talvario.base.utils.ActivityHelper;

/** The old app's view of the activity in front, kept by the app's lifecycle tracker (AppGlobals.init). */
public class ActivityTracker {
    private static final ActivityTracker INSTANCE = new ActivityTracker();

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    public Activity getCurrentActivity() {
        return ActivityHelper.getCurrentActivity();
    }
}
