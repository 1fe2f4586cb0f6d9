package com.valrinor.hshomepage;

import com.talvario.base.utils.ActivityHelper;
import com.valrinor.hstoolv1.HSToolV1Manager;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's Application for tests: each test makes a new one, while EventBus keeps the last test's registration and
 * ActivityHelper its screens and its callbacks on the last test's Application.
 */
public class TestScaffoldApplication extends ScaffoldApplication {
    @Override
    public void onCreate() {
        if (EventBus.getDefault().isRegistered(HSToolV1Manager.INSTANCE)) EventBus.getDefault().unregister(HSToolV1Manager.INSTANCE);
        ActivityHelper.ACTIVITY_LIST.clear();
        ActivityHelper.currentActivity = null;
        try {
            java.lang.reflect.Field inited = ActivityHelper.class.getDeclaredField("sInited");
            inited.setAccessible(true);
            inited.setBoolean(null, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
