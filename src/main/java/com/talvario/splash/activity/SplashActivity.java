/*
 * Shows the launch layout, logs a launch page event and schedules the forced-update check for when
 * the main thread is idle. On every resume it opens the index route with needLogin=true and
 * finishes itself.
 */
package com.talvario.splash.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.allemex.businessimpl.track.firebase.AnalyticsUtils;
import com.allemex.businessimpl.update.HSUpdate;
import com.talvario.base.components.BaseActivity;
import com.talvario.splash.R;
import com.talvario.utils.MainThreadUtils;
import com.taobao.android.nav.Nav;

public class SplashActivity extends BaseActivity {


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AnalyticsUtils.getInstance().trackPageEvent(this, "valrinor_launch", "a21deg.b31543462");

        setContentView(R.layout.layout_splash);

        MainThreadUtils.runOnIdle(() -> {
            HSUpdate.checkForceUpdate();
            return false;
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        finishByMain();
    }

    public final void finishByMain() {
        Nav nav = Nav.from(this);
        String urlStr = "valrinor://m.valrinor.com/index?needLogin=true";
        nav.toUri(urlStr);
        // Finishing after navigation removes the splash, so going back from the index screen does
        // not land here.
        finish();
    }
}
