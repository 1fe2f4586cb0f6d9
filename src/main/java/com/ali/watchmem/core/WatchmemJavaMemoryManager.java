/*
 * Singleton hub that passes a Java heap level on to registered listeners; the list starts out
 * holding the activity manager. Registration and dispatch both run as posts on Global's handler. A
 * listener added or removed takes effect only once its runnable runs, and a dispatch sees the list
 * as it stands at that moment.
 */
package com.ali.watchmem.core;

import com.ali.watchmem.global.Global;

import java.util.ArrayList;

/**
 * Register {@link IJavaLowMemoryListener}. Notify java low memory.
 */
public class WatchmemJavaMemoryManager implements IJavaLowMemoryListener {

    public ArrayList<IJavaLowMemoryListener> mJavaLowMemoryListeners;

    private WatchmemJavaMemoryManager() {
        mJavaLowMemoryListeners = new ArrayList<>();
        //WatchmemActivityManager is also a JavaLowMemoryListener.
        mJavaLowMemoryListeners.add(WatchmemActivityManager.instance());
    }

    public static WatchmemJavaMemoryManager instance() {
        return Holder.INSTANCE;
    }

    public void addJavaLowMemoryListener(final IJavaLowMemoryListener javaLowMemoryListener) {
        // The null and duplicate check runs on the caller's thread against the current list,
        // before the posted add.
        if (javaLowMemoryListener != null && !mJavaLowMemoryListeners.contains(javaLowMemoryListener)) {
            Global.instance().handler().post(new Runnable() {
                @Override
                public void run() {
                    mJavaLowMemoryListeners.add(javaLowMemoryListener);
                }
            });
        }
    }

    public void removeJavaLowMemoryListener(final IJavaLowMemoryListener javaLowMemoryListener) {
        if (javaLowMemoryListener != null && mJavaLowMemoryListeners.contains(javaLowMemoryListener)) {
            Global.instance().handler().post(new Runnable() {
                @Override
                public void run() {
                    mJavaLowMemoryListeners.remove(javaLowMemoryListener);
                }
            });
        }
    }

    @Override
    public void onJavaLowMemory(final WatchmemLevel level) {
        Global.instance().handler().post(new Runnable() {
            @Override
            public void run() {
                // Iterated on the handler thread, where add and remove also change the list, and
                // null entries are skipped. The activity manager posts again, so its own work runs
                // on a later turn.
                for (IJavaLowMemoryListener iJavaLowMemoryListener : WatchmemJavaMemoryManager.this.mJavaLowMemoryListeners) {
                    if (iJavaLowMemoryListener != null) {
                        iJavaLowMemoryListener.onJavaLowMemory(level);
                    }
                }
            }
        });
    }

    public static class Holder {
        public static final WatchmemJavaMemoryManager INSTANCE = new WatchmemJavaMemoryManager();
    }
}
