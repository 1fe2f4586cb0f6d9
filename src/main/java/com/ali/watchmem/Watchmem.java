/*
 * Entry point that wires the library into an app: init stores the application and its base context
 * in Global and registers the lifecycle tracker, and registerCallback hands a force-finish
 * listener to the activity manager.
 */
package com.ali.watchmem;

import android.app.Application;

import com.ali.watchmem.core.WatchmemActivityManager;
import com.ali.watchmem.core.WatchmemLifeCycle;
import com.ali.watchmem.global.Global;

public class Watchmem {
    public static boolean inited;

    public static void init(Application application) {
        // The static flag turns repeated init calls into no-ops, so only one lifecycle tracker is
        // registered.
        if (!inited) {
            inited = true;
            Global.instance().setApplication(application).setContext(application.getBaseContext());
            application.registerActivityLifecycleCallbacks(new WatchmemLifeCycle());
        }
    }

    public static void registerCallback(WatchmemActivityManager.ForceFinishActivityCallback callback){
        WatchmemActivityManager.instance().registerCallback(callback);
    }
}
