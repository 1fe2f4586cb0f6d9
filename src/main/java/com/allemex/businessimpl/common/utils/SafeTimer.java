/*
 * Runs a task repeatedly on the main looper. start() posts one tick after interval ms, and each
 * tick runs the task and then reposts itself, so runs are spaced interval ms apart from the end of
 * each run.
 */
package com.allemex.businessimpl.common.utils;

import android.os.Handler;
import android.os.Looper;

/** Repeats a task on the main thread every interval ms between start() and stop(). */
public class SafeTimer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable task;
    private final long interval;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // A null task ends the chain, so a tick that fires after destroy() neither runs nor
            // reposts.
            if (task != null) {
                task.run();
                handler.postDelayed(this, interval);
            }
        }
    };

    public SafeTimer(Runnable task, long interval) {
        this.task = task;
        this.interval = interval;
    }

    public void start() {
        // Removing first means a repeated start() restarts the delay instead of running two tick
        // chains at once.
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, interval);
    }

    public void stop() {
        handler.removeCallbacks(tick);
    }

    public void destroy() {
        stop();
        task = null;
    }
}
