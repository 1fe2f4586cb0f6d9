/*
 * Sets up social screens from four overridable hooks, read in onCreate, in onResume and onPause,
 * and on every touch dispatch. The swipe-back check sees each gesture before any child view does.
 * A down within 24dp of the left edge arms it. The matching up finishes the activity when the
 * finger moved right by over a third of the screen width and mostly sideways.
 */
package com.valrinor.talvario.helpers.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.valrinor.talvario.helpers.ActivityTracker;
import com.valrinor.talvario.helpers.device.DeviceHelper;

/**
 * Base of the old app's social screens. Hooks: usesActionBar (the window's action bar stays),
 * shouldApplyDefault (phones stay in portrait), needsTracking (tracked while in front) and
 * isSwipeBackEnabled (a swipe right from the left edge closes the screen).
 */
public class BaseActivity2 extends AppCompatActivity {
    /**
     * downX is -1 while no edge swipe is armed; downY is read only while one is armed.
     */
    private float downX = -1, downY;

    protected boolean usesActionBar() { return true; }
    protected boolean shouldApplyDefault() { return true; }
    protected boolean needsTracking() { return true; }
    protected boolean isSwipeBackEnabled() { return true; }

    /** The root view of the layout set with setContentView. */
    protected android.view.View getRootLayout() {
        // Needs a content view to have been set; before that the first child is null.
        return ((android.view.ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The action bar is hidden rather than removed.
        if (!usesActionBar() && getSupportActionBar() != null) getSupportActionBar().hide();
        // Tablets keep their orientation free.
        if (shouldApplyDefault() && !DeviceHelper.isTablet(this))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needsTracking()) ActivityTracker.trackResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (needsTracking()) ActivityTracker.trackPause(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (isSwipeBackEnabled()) {
            float edge = 24 * getResources().getDisplayMetrics().density;
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                // A down outside the edge disarms the check, so only gestures that start at the
                // edge count.
                downX = ev.getX() <= edge ? ev.getX() : -1;
                downY = ev.getY();
            } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && downX >= 0) {
                float dx = ev.getX() - downX, dy = Math.abs(ev.getY() - downY);
                // Disarmed on every armed up, whether or not the screen finishes.
                downX = -1;
                // For example, on a 1080px wide screen dx must exceed 360 and the vertical drift
                // must stay under half of dx. 400 right with 150 down finishes the screen; 400
                // right with 250 down does not.
                if (dx > getResources().getDisplayMetrics().widthPixels / 3f && dy < dx / 2) {
                    finish();
                    // The up is consumed, so views never receive it.
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
