/*
 * Passes a FragmentActivity's creation, content view and saved state through an
 * HSActivityCommonHandler, so screens that host fragments get the same setup as the other screens.
 * Subclasses steer it by overriding isForceLandscapeMode and isFullScreenModeSupport, which the
 * handler is given once in onCreate.
 */
package com.valrinor.talvario.helpers.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

/** HSActivity's common handling (orientation, full screen, content view) for screens that host fragments. */
@SuppressLint("Registered")
public class HSFragmentActivity extends FragmentActivity {
    public HSActivityCommonHandler mActivityHandler = new HSActivityCommonHandler();
    public boolean isGetBranchData = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs inside onCreate, so overrides of the two hooks cannot rely on fields that a
        // subclass sets later in its own onCreate.
        mActivityHandler.onCreate(this, savedInstanceState, isForceLandscapeMode(), isFullScreenModeSupport());
    }

    public void setContentView(int layoutResID) {
        // Inflating with no parent and going through the View overload means the handler learns of
        // every layout set.
        setContentView(LayoutInflater.from(this).inflate(layoutResID, null, false));
    }

    public void setContentView(View v) {
        super.setContentView(v);
        // getContentView reads back what the handler is given here.
        mActivityHandler.setContentView(this, v);
    }

    public View getContentView() {
        return mActivityHandler.getContentView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mActivityHandler.onSaveInstanceState(outState);
    }

    public boolean isForceLandscapeMode() {
        return false;
    }

    public boolean isFullScreenModeSupport() {
        return true;
    }
}
