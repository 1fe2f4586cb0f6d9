/*
 * Base activity that reports resume and pause to ActivityTracker. While alive, it listens for
 * login state changes and turns them into the overridable hooks onLoggedIn and onLoggedOut, which
 * do nothing by default.
 */
package com.evrinex.valrinor;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.talvario.hsloginapi.ILoginStateChangeListener;
import com.talvario.android.common.ApiCenter;
import com.talvario.hsloginapi.IHSLoginApi;
import com.valrinor.talvario.helpers.ActivityTracker;

/** Base of the old app's screens: tracked as the app's other screens are, and told when the user signs in or out. */
public class BaseActivity extends AppCompatActivity implements ILoginStateChangeListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IHSLoginApi login = ApiCenter.get(IHSLoginApi.class);
        // When ApiCenter has no login service, this screen simply gets no login callbacks.
        if (login != null) login.registerLoginStateChangeListener(this);
    }

    @Override
    protected void onDestroy() {
        // Mirrors the registration in onCreate and runs before super.onDestroy, so the login
        // service keeps no reference to a destroyed activity.
        IHSLoginApi login = ApiCenter.get(IHSLoginApi.class);
        if (login != null) login.unregisterLoginStateChangeListener(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActivityTracker.trackResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ActivityTracker.trackPause(this);
    }

    @Override
    public void onLoginSucceed() {
        onLoggedIn();
    }

    @Override
    public void onLogout() {
        onLoggedOut();
    }

    /**
     * Empty by default; subclasses override only the hooks they need.
     */
    public void onLoggedIn() {
    }

    public void onLoggedOut() {
    }
}
