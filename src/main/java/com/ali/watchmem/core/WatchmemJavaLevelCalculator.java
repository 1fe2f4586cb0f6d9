/*
 * Maps the Java heap's remaining headroom to a WatchmemLevel using three byte thresholds, each
 * capped at a share of the runtime's max heap. calculateLevel also records the time of each call,
 * so a second call within 10 ms while in the DANGEROUS range escalates to CRITICAL.
 */
package com.ali.watchmem.core;

import com.ali.watchmem.logger.WatchmemLogger;

public class WatchmemJavaLevelCalculator implements IWatchmemLevelCalculator {

    public static long CRITICAL = 5 * 1024 * 1024;
    public static long DANGEROUS = 10 * 1024 * 1024;
    public static long HIGH = 20 * 1024 * 1024;

    static {
        long maxMemory = Runtime.getRuntime().maxMemory();
        if (maxMemory > 0) {
            // Each limit is the smaller of its fixed size and a share of max heap; with a 128 MiB
            // max, CRITICAL, DANGEROUS and HIGH become about 2.56, 6.4 and 10.24 MiB.
            CRITICAL = Math.min(CRITICAL, maxMemory * 2 / 100);    //  2%
            DANGEROUS = Math.min(DANGEROUS, maxMemory * 5 / 100);  //  5%
            HIGH = Math.min(HIGH, maxMemory * 8 / 100);            //  8%
        }
    }

    public long mLastCalculateTime = -1;

    public WatchmemJavaLevelCalculator() {
    }


    @Override
    public WatchmemLevel calculateLevel() {
        long currentHeapSize = currentHeapSize();
        long now = System.currentTimeMillis();
        long lastCalculateTime = mLastCalculateTime;
        mLastCalculateTime = now;
        long maxHeapSize = maxHeapSize();
        long left = left();
        long interval = now - lastCalculateTime;
        WatchmemLogger.i("JavaWatchmemLevelCalculator", "OutOfMemory: currentHeap:" + currentHeapSize + "max:" + maxHeapSize + "  interval:" + interval + " left:" + left);

        // A non-positive headroom is reported as NORMAL rather than as a shortage.
        if (left <= 0) {
            return WatchmemLevel.NORMAL;
        }

        if (left < CRITICAL) {
            return WatchmemLevel.CRITICAL;
        }

        if (left < DANGEROUS && interval < 10) {
            return WatchmemLevel.CRITICAL;
        }

        if (left < DANGEROUS) {
            return WatchmemLevel.DANGEROUS;
        }

        if (left < HIGH) {
            return WatchmemLevel.HIGH;
        }

        return WatchmemLevel.NORMAL;
    }

    public final long maxHeapSize() {
        return Runtime.getRuntime().maxMemory();
    }

    public final long currentHeapSize() {
        return Runtime.getRuntime().totalMemory();
    }

    public final long  left() {
        // Headroom is max - total + free: the heap can still grow by max - total and already has
        // free space inside it; e.g. 256 - 200 + 30 = 86 MiB.
        return Runtime.getRuntime().maxMemory() - Runtime.getRuntime().totalMemory() + Runtime.getRuntime().freeMemory();
    }

}
