package com.valrinor.hshomepage;

import com.valrinor.hstoolv1.HSToolV1Manager;

import org.greenrobot.eventbus.EventBus;

/** The app's Application for tests: each test makes a new one, while EventBus keeps the last test's registration. */
public class TestScaffoldApplication extends ScaffoldApplication {
    @Override
    public void onCreate() {
        if (EventBus.getDefault().isRegistered(HSToolV1Manager.INSTANCE)) EventBus.getDefault().unregister(HSToolV1Manager.INSTANCE);
        super.onCreate();
    }
}
