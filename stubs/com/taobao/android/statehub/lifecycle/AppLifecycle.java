// Stand-in for the maker's state-bus lifecycle hook (not served): flushes pending state uploads when the app goes to the background.
package com.taobao.android.statehub.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.taobao.android.statehub.statehub.UploadHub;

public class AppLifecycle implements Application.ActivityLifecycleCallbacks {
    private int started;

    @Override public void onActivityCreated(Activity a, Bundle b) {}
    @Override public void onActivityStarted(Activity a) { started++; }
    @Override public void onActivityResumed(Activity a) {}
    @Override public void onActivityPaused(Activity a) {}
    @Override public void onActivityStopped(Activity a) {
        if (--started <= 0) {
            started = 0;
            UploadHub.getInstance().uploadAll();
        }
    }
    @Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}
    @Override public void onActivityDestroyed(Activity a) {}
}
