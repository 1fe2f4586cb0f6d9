/*
 * Base activity that, on creation, asks for a window with no title bar and locks the screen to
 * landscape.
 */
package com.evrinex.valrinor;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;

public class TemBaseActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHorizontalScreenWithoutBar();
    }

    /**
     * requestWindowFeature only works before any content view is set, so this has to run before
     * setContentView.
     */
    public final void setHorizontalScreenWithoutBar() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
}
