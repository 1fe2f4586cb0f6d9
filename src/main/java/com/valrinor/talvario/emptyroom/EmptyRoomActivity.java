/*
 * Hosts the empty-room screen, whose view and logic come from an EmptyRoomPresenter, and forwards
 * feature events to FeatureEventDispatcher while the screen is in the foreground. If app settings
 * are not loaded yet it hands over to the splash screen and closes instead of building the view.
 */
package com.valrinor.talvario.emptyroom;

import android.content.Intent;
import android.os.Bundle;

import com.evrinex.valrinor.SplashScreenActivity;
import com.evrinex.valrinor.util.AppSettings;
import com.valrinor.common.event.FeatureEvent;
import com.valrinor.sdk.feature.FeatureEventDispatcher;
import com.valrinor.talvario.helpers.ActivityTracker;
import com.valrinor.talvario.helpers.base.BaseActivity2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EmptyRoomActivity extends BaseActivity2 implements EmptyRoomView2 {

    private EmptyRoomPresenter presenter;
    /**
     * Starts true, so events arriving before the first onResume are still dispatched.
     */
    private boolean resumed = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered before the settings check, so the finishing path is registered too; onDestroy
        // unregisters in both cases, while presenter stays null on that path and its destroy is
        // skipped.
        EventBus.getDefault().register(this);

        if (AppSettings.instance == null) {
            startActivity(new Intent(this, SplashScreenActivity.class));
            finish();
        } else {
            presenter = new EmptyRoomPresenter(this);
            presenter.setView(this);
            setContentView(presenter.createView(this));
        }
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void onFinishRequested() {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
        ActivityTracker.onActivityPaused(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        ActivityTracker.onActivityResumed(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (presenter != null)
            presenter.destroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFeatureThread(FeatureEvent event) {
        // Events received while paused are dropped, not queued for later.
        if (resumed) {
            FeatureEventDispatcher.getInstance().dispatch(this, event);
        }
    }
}
