// Stand-in for the maker's APM SDK (not served): logs each page's load time (create to first resume); nothing is sent.
package com.taobao.monitor.adapter;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import com.taobao.monitor.impl.common.DynamicConstants;
import com.taobao.monitor.impl.processor.launcher.PageList;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class OtherAppApmInitiator {
    private final Map<Activity, Long> created = new WeakHashMap<>();

    public void init(Application application, HashMap<String, Object> params) {
        if (application == null) return;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) { created.put(a, SystemClock.uptimeMillis()); }
            public void onActivityResumed(Activity a) {
                Long t = created.remove(a);
                String name = a.getClass().getName();
                if (t != null && DynamicConstants.needPageLoad && !PageList.inBlackList(name)) Log.d("APM", "page " + name + " loaded in " + (SystemClock.uptimeMillis() - t) + "ms");
            }
            public void onActivityStarted(Activity a) {}
            public void onActivityPaused(Activity a) {}
            public void onActivityStopped(Activity a) {}
            public void onActivitySaveInstanceState(Activity a, Bundle b) {}
            public void onActivityDestroyed(Activity a) { created.remove(a); }
        });
    }
}
