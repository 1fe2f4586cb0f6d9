// Stand-in for the maker's UT analytics SDK (not served): tells callbacks about activities and foreground/background switches.
package com.ut.mini.module.appstatus;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class UTAppStatusMonitor implements Application.ActivityLifecycleCallbacks {
    private static final UTAppStatusMonitor INSTANCE = new UTAppStatusMonitor();
    private final List<UTAppStatusCallbacks> callbacks = new CopyOnWriteArrayList<>();
    private int started;
    private boolean registered;

    public static UTAppStatusMonitor getInstance() { return INSTANCE; }

    public void registerAppStatusCallbacks(UTAppStatusCallbacks cb) {
        if (cb != null && !callbacks.contains(cb)) callbacks.add(cb);
        if (!registered) {
            try {
                Application app = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                if (app != null) { app.registerActivityLifecycleCallbacks(this); registered = true; }
            } catch (Exception ignored) {}
        }
    }

    public void registerAppStatusCallbacks(Context context, UTAppStatusCallbacks cb) {
        if (!registered && context != null) { ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(this); registered = true; }
        registerAppStatusCallbacks(cb);
    }

    public void unRegisterAppStatusCallbacks(UTAppStatusCallbacks cb) { callbacks.remove(cb); }

    public void onActivityCreated(Activity a, Bundle b) { for (UTAppStatusCallbacks c : callbacks) c.onActivityCreated(a, b); }
    public void onActivityStarted(Activity a) {
        if (started++ == 0) for (UTAppStatusCallbacks c : callbacks) c.onSwitchForeground();
        for (UTAppStatusCallbacks c : callbacks) c.onActivityStarted(a);
    }
    public void onActivityResumed(Activity a) { for (UTAppStatusCallbacks c : callbacks) c.onActivityResumed(a); }
    public void onActivityPaused(Activity a) { for (UTAppStatusCallbacks c : callbacks) c.onActivityPaused(a); }
    public void onActivityStopped(Activity a) {
        for (UTAppStatusCallbacks c : callbacks) c.onActivityStopped(a);
        if (started > 0 && --started == 0) for (UTAppStatusCallbacks c : callbacks) c.onSwitchBackground();
    }
    public void onActivitySaveInstanceState(Activity a, Bundle b) { for (UTAppStatusCallbacks c : callbacks) c.onActivitySaveInstanceState(a, b); }
    public void onActivityDestroyed(Activity a) { for (UTAppStatusCallbacks c : callbacks) c.onActivityDestroyed(a); }
}
