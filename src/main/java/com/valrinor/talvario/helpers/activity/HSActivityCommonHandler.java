/*
 * Holds the setup shared by HSActivity and HSListActivity. onCreate picks the orientation and
 * settles on a content-view id, either restored or newly generated. setContentView must be called
 * after onCreate because it reads the id and the full-screen flag stored there. It tags the view
 * with that id and applies immersive flags, reapplying them when focus returns.
 * onSaveInstanceState writes the id out for the next onCreate.
 */
package com.valrinor.talvario.helpers.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import com.valrinor.talvario.helpers.device.DeviceHelper;
import com.valrinor.talvario.helpers.platform.PlatformCompat;
import com.valrinor.talvario.helpers.system.SystemFullScreenModeSwitcher;
import com.talvario.utils.ImmersiveStatusBarUtils;

import java.lang.ref.WeakReference;

public class HSActivityCommonHandler {

    public SystemFullScreenModeSwitcher mSystemFullScreenSwitcher = new SystemFullScreenModeSwitcher();

    public View mHSContentView = null;

    public View mWaitingBar = null;

    /**
     * Set in onCreate and read only by setContentView.
     */
    public boolean mIsFullScreenMode = false;

    /**
     * Zero means no id has been chosen yet.
     */
    public int mContentViewId = 0;

    public void onCreate(Activity activity, Bundle savedInstanceState, boolean isForceLandscapeMode, boolean isFullScreenModeSupport) {
        mIsFullScreenMode = isFullScreenModeSupport;

        // A forced-landscape activity or a tablet becomes landscape only if the platform allows
        // it, and otherwise keeps its current orientation. Every other case is locked to portrait.
        if (isForceLandscapeMode || DeviceHelper.isTablet(activity)) {
            if (PlatformCompat.current().canChangeActivityOrientation())
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Remember the ID of the content view, so we can use it later to find fragment
        // replaced through the FragmentManager
        if (savedInstanceState != null) {
            mContentViewId = savedInstanceState.getInt("contentViewId", 0);
        }
        // Covers both a missing saved state and a saved id of 0, so the view always gets a
        // generated non-zero id.
        if (mContentViewId == 0) {
            mContentViewId = PlatformCompat.current().generateViewID();
        }
    }

    public void setContentView(Activity activity, View v) {
        // Save the content view for further usage
        mHSContentView = v;
        // Uses the id from onCreate, so calling this before onCreate would give the view id 0.
        mHSContentView.setId(mContentViewId);

        if (mIsFullScreenMode) {
            // Turn full screen mode
            ImmersiveStatusBarUtils.transparentStatusBar(activity);
            turnOnImmersive(activity, mHSContentView);
        }

        // The first immersive call above runs on any API level. Only the refocus listener is
        // limited to API 18 and up.
        if (mIsFullScreenMode && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // Implement special code to never let the OS show action buttons (like HOME/BACK)
            // Immersive mode is supported only from API 18
            final WeakReference<Activity> activityRef = new WeakReference<>(activity);
            final WeakReference<View> viewRef = new WeakReference<>(v);
            mHSContentView.getViewTreeObserver().addOnWindowFocusChangeListener(
                    new ViewTreeObserver.OnWindowFocusChangeListener() {
                        @Override
                        public void onWindowFocusChanged(boolean hasFocus) {
                            // Flags are reapplied each time the window gains focus. Losing focus
                            // does nothing.
                            if (!hasFocus)
                                return;

                            Activity activity = activityRef.get();
                            View v = viewRef.get();

                            if (activity != null && v != null) {
                                turnOnImmersive(activity, v);
                            }
                        }
                    }
            );
        }
    }

    public View getContentView() {
        return mHSContentView;
    }

    /**
     * Saves the content view id; falls back to mContentViewId when setContentView has not run.
     */
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("contentViewId", mHSContentView != null ? mHSContentView.getId() : mContentViewId);
    }

    /**
     * ORs the platform's immersive bits onto the view's current flags, so bits that are already
     * set are never cleared.
     */
    public static void turnOnImmersive(Activity activity, View v) {
        int flags = v.getSystemUiVisibility();
        flags |= PlatformCompat.current().getImmersiveState(activity);

        v.setSystemUiVisibility(flags);
    }
}
