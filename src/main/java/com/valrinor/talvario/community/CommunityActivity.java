/*
 * Hosts the community page and hands view creation, intents, resume, state saving and teardown to
 * a CommunityPageHolder. If AppSettings.config has not been loaded, it starts SplashScreenActivity
 * and finishes instead of building the page. It is registered for FeatureEvent posts from onCreate
 * to onDestroy, but only dispatches them while resumed.
 */
package com.valrinor.talvario.community;

import android.content.Intent;
import android.os.Bundle;

import com.evrinex.valrinor.SplashScreenActivity;
import com.evrinex.valrinor.util.ActivityResultHandler;
import com.evrinex.valrinor.util.AppSettings;
import com.evrinex.valrinor.util.ErrorReporter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.valrinor.common.event.FeatureEvent;
import com.valrinor.sdk.manager.FeatureEventDispatcher;
import com.valrinor.talvario.helpers.ActivityTracker;
import com.valrinor.talvario.helpers.base.BaseActivity2;
import com.valrinor.talvario.helpers.utils.DeviceHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommunityActivity extends BaseActivity2 {

    private CommunityPageHolder pageHolder;
    /**
     * Starts true and follows onResume and onPause, so feature events posted while the activity is
     * paused are dropped, not queued.
     */
    private boolean resumed = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

        if (AppSettings.config == null) {
            startActivity(new Intent(this, SplashScreenActivity.class));
            finish();
        } else {

            // Back presses on the page are handled by reporting through ErrorReporter with this
            // activity.
            pageHolder = new CommunityPageHolder(new BackHandler() {
                @Override
                public void onBack() {
                    ErrorReporter.report(CommunityActivity.this);
                }
            }, this);

            pageHolder.init(this);

            setContentView(pageHolder.createView(this));

            // The phone-only layout setup runs after setContentView, once the page view is in
            // place.
            boolean isTablet = DeviceHelper.isTablet(this);
            if (!isTablet) {
                pageHolder.setupPhoneLayout(this);
            }
        }
    }


    @Override
    protected boolean usesActionBar() {
        return false;
    }

    @Override
    @Instrumented
    public void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        pageHolder.handleIntent(this,intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
        ActivityTracker.trackPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        ActivityTracker.trackResume(this);

        pageHolder.resume();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (pageHolder != null) {
            pageHolder.destroy();
        }
    }



    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Page state is restored before ActivityResultHandler gets the same bundle.
        pageHolder.restoreState(this,savedInstanceState);

        ActivityResultHandler.restore(savedInstanceState, this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        pageHolder.saveState(outState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFeatureThread(FeatureEvent featureEvent) {
        if (resumed) {
            FeatureEventDispatcher.getInstance().dispatch(this, featureEvent);
        }
    }
}
