/*
 * Feeds activity lifecycle events into the library: creation and destruction add and remove
 * activities in the activity manager, while start and stop counts drive Global's visibility flag.
 */
package com.ali.watchmem.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.ali.watchmem.global.Global;

public class WatchmemLifeCycle implements Application.ActivityLifecycleCallbacks {

    /**
     * Started minus stopped activities; the app counts as visible while this is above zero. E.g.
     * start A, start B, stop A leaves 1 and keeps visible true.
     */
    public int mStartStopCount = 0;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        WatchmemActivityManager.instance().add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        mStartStopCount++;
        Global.instance().setVisible(true);
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        mStartStopCount--;
        Global.instance().setVisible(mStartStopCount > 0);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        WatchmemActivityManager.instance().remove(activity);
    }

}
