/*
 * Singleton holding one Java and one native level calculator. gc and nativeMemory each compute a
 * fresh level and hand it to the matching memory manager, which passes it to its listeners, the
 * activity manager among them.
 */
package com.ali.watchmem.core;

public class WatchmemManager {

    public final IWatchmemLevelCalculator mJavaCalculator;
    public final IWatchmemLevelCalculator mNativeCalculator;
    public volatile boolean mStart = false;

    private WatchmemManager() {
        mJavaCalculator = new WatchmemJavaLevelCalculator();
        mNativeCalculator = new WatchmemNativeLevelCalculator();
    }

    public static WatchmemManager instance() {
        return Holder.INSTANCE;
    }

    public void gc() {
        // Each call updates the calculator's last-call time, which its fast-repeat escalation
        // depends on.
        WatchmemLevel level = mJavaCalculator.calculateLevel();
        WatchmemJavaMemoryManager.instance().onJavaLowMemory(level);
    }

    public void nativeMemory() {
        WatchmemLevel level = mNativeCalculator.calculateLevel();
        WatchmemNativeMemoryManager.instance().onNativeLowMemory(level);
    }

    public static class Holder {
        public static final WatchmemManager INSTANCE = new WatchmemManager();
    }

}
