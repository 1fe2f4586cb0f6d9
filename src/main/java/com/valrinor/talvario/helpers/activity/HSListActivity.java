/*
 * ListActivity version of the base activity. It uses the same HSActivityCommonHandler for
 * orientation, content-view id and immersive setup, and also forces the window full-screen. Saved
 * state and activity results go to SherlockUtils. On destroy, view references under
 * android.R.id.content are unbound to release memory.
 */
package com.valrinor.talvario.helpers.activity;

import android.annotation.SuppressLint;
import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.evrinex.valrinor.util.SherlockUtils;
import com.evrinex.valrinor.util.UITools;

/**
 * Base class for all ListActivities in the application. Contains few behaviors needed by all the ListActivities.
 */

@SuppressLint("Registered")
public class HSListActivity extends ListActivity {

    public HSActivityCommonHandler mActivityHandler = new HSActivityCommonHandler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Delegate common task to HSActivityCommonHandler
        mActivityHandler.onCreate(this, savedInstanceState, isForceLandscapeMode(), isFullScreenModeSupport());

        // Runs after the handler's onCreate, so orientation and the view id are settled before
        // SherlockUtils restores state.
        SherlockUtils.restoreSavedInstanceState(savedInstanceState, this);
        // Applied whatever isFullScreenModeSupport returns.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

    }

    /**
     * Set the content of the view
     */
    public void setContentView(int layoutResID) {
        // Inflates with a null root, as HSActivity does, so root layout_ attributes are ignored
        // before the handler gets the view.
        setContentView(LayoutInflater.from(this).inflate(layoutResID, null, false));
    }

    public void setContentView(View v) {
        super.setContentView(v);

        // Delegate common task to HSActivityCommonHandler
        mActivityHandler.setContentView(this, v);
    }

    public View getContentView() {
        return mActivityHandler.getContentView();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Strongly unbind references on destroy, to ensure memory will be released
        UITools.UnbindingHelper.unbindReferences(this, android.R.id.content);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super is not called, so every result goes only to SherlockUtils.
        SherlockUtils.handleOnActivityResult(this, null, requestCode, resultCode, data);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Neither super nor the handler is called here, so this class never writes the handler's
        // "contentViewId" key.
        SherlockUtils.onSaveInstanceState(outState, this);
    }


    public int currentNavigationPosition = -1;

    /**
     * Read once in onCreate by the handler.
     */
    public boolean isForceLandscapeMode() {
        return false;
    };

    public boolean isFullScreenModeSupport() {
        return true;
    };

}
