/*
 * Singleton hub that passes a native memory level on to registered listeners; the list starts out
 * holding the activity manager. As with the Java manager, add, remove and dispatch are all posted
 * to Global's handler. List changes and notifications therefore run in post order on that
 * handler's thread.
 */
package com.ali.watchmem.core;

import com.ali.watchmem.global.Global;

import java.util.ArrayList;

/**
 * Notify native low memory
 */
public class WatchmemNativeMemoryManager implements INativeLowMemoryListener {
    public ArrayList<INativeLowMemoryListener> mNativeLowMemoryListeners;

    private WatchmemNativeMemoryManager() {
        mNativeLowMemoryListeners = new ArrayList<>();
        mNativeLowMemoryListeners.add(WatchmemActivityManager.instance());
    }

    public static WatchmemNativeMemoryManager instance() {
        return Holder.INSTANCE;
    }

    public void addNativeLowMemoryListener(final INativeLowMemoryListener nativeLowMemoryListener) {
        // The null and duplicate check runs at once on the caller's thread; the list changes only
        // when the posted runnable runs.
        if (nativeLowMemoryListener != null && !mNativeLowMemoryListeners.contains(nativeLowMemoryListener)) {
            Global.instance().handler().post(new Runnable() {
                @Override
                public void run() {
                    mNativeLowMemoryListeners.add(nativeLowMemoryListener);
                }
            });
        }
    }

    public void removeNativeLowMemoryListener(final INativeLowMemoryListener nativeLowMemoryListener) {
        if (nativeLowMemoryListener != null && mNativeLowMemoryListeners.contains(nativeLowMemoryListener)) {
            Global.instance().handler().post(new Runnable() {
                @Override
                public void run() {
                    mNativeLowMemoryListeners.remove(nativeLowMemoryListener);
                }
            });
        }
    }

    @Override
    public void onNativeLowMemory(final WatchmemLevel level) {
        Global.instance().handler().post(new Runnable() {
            @Override
            public void run() {
                // Null entries are skipped. The activity manager re-posts its own handling, so
                // activity callbacks and finishing run after this loop ends.
                for (INativeLowMemoryListener nativeLowMemoryListener : WatchmemNativeMemoryManager.this.mNativeLowMemoryListeners) {
                    if (nativeLowMemoryListener != null) {
                        nativeLowMemoryListener.onNativeLowMemory(level);
                    }
                }
            }
        });
    }

    public static class Holder {
        public static final WatchmemNativeMemoryManager INSTANCE = new WatchmemNativeMemoryManager();
    }
}
