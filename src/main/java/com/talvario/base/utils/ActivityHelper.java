/*
 * Tracks live activities and the current one through lifecycle callbacks registered once in
 * init(). The list holds weak references in creation order. Destroying an activity removes its
 * entry along with any collected entries. If the destroyed activity was current, the newest
 * remaining entry becomes current.
 */
package com.talvario.base.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's live activities, oldest first, through ActivityLifecycleCallbacks.
 */
public class ActivityHelper {

    /**
     * Weak references keep the list from holding activities in memory.
     */
    public static final List<WeakReference<Activity>> ACTIVITY_LIST = new ArrayList<>();
    /** The activity last resumed (or created); cleared when it is destroyed. */
    public static volatile Activity currentActivity;
    private static boolean sInited;

    /**
     * Repeated init calls do nothing, so the callbacks are registered once.
     */
    public static synchronized void init(Application application) {
        if (sInited) {
            return;
        }
        sInited = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ACTIVITY_LIST.add(new WeakReference<>(activity));
                currentActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Walks backwards so remove(i) does not skip the next entry.
                for (int i = ACTIVITY_LIST.size() - 1; i >= 0; i--) {
                    Activity a = ACTIVITY_LIST.get(i).get();
                    if (a == null || a == activity) {
                        ACTIVITY_LIST.remove(i);
                    }
                }
                if (currentActivity == null || currentActivity == activity) {
                    // The fallback may still be null if that entry's activity was already
                    // collected.
                    currentActivity = ACTIVITY_LIST.isEmpty() ? null : ACTIVITY_LIST.get(ACTIVITY_LIST.size() - 1).get();
                }
            }
        });
    }

    /** The activity last resumed (or created) that is still alive, else null. */
    public static Activity getCurrentActivity() {
        // Reads the volatile field once, so the null check and the return use the same activity.
        Activity activity = currentActivity;
        return activity == null || activity.isFinishing() ? null : activity;
    }

    public static void finishActivity(Class<? extends Activity> clazz) {
        // Iterates a copy, so list changes during the loop cannot disturb it.
        for (WeakReference<Activity> ref : new ArrayList<>(ACTIVITY_LIST)) {
            Activity a = ref.get();
            if (a != null && clazz.isInstance(a)) {
                a.finish();
            }
        }
    }

    public static void finishAll() {
        for (WeakReference<Activity> ref : new ArrayList<>(ACTIVITY_LIST)) {
            Activity a = ref.get();
            if (a != null && !a.isFinishing()) {
                a.finish();
            }
        }
    }
}
