/*
 * Repeats a task on the main thread at a fixed interval through a Handler. SafeTask is what gets
 * posted: each run executes the task and reposts itself only while the status is Running, so
 * stop() and destroy() end the loop. start() requires Idle, so after destroy() the timer cannot be
 * restarted.
 */
package com.talvario.commonview.carousel;

import android.os.Handler;
import android.os.Looper;

public class CarouselTimer {
    public Handler handler = new Handler(Looper.getMainLooper());
    public Runnable task;
    public long interval;
    public TimerStatus status = TimerStatus.Idle;
    public SafeTask safeTask = new SafeTask();

    public class SafeTask implements Runnable {
        private SafeTask() {
        }

        @Override
        public void run() {
            if (status == TimerStatus.Running && task != null) {
                try {
                    task.run();
                    // The repost comes after the task, so a task that throws ends the repeating
                    // loop.
                    handler.postDelayed(safeTask, interval);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public CarouselTimer(Runnable task, long interval) {
        this.task = task;
        this.interval = interval;
    }

    public void start() {
        if (status == TimerStatus.Idle && task != null && interval > 0) {
            handler.postDelayed(safeTask, interval);
            status = TimerStatus.Running;
        }
    }

    public void stop() {
        if (status == TimerStatus.Running) {
            // Clears every message on this timer's own handler, including a pending SafeTask.
            handler.removeCallbacksAndMessages(null);
            status = TimerStatus.Idle;
        }
    }

    public void destroy() {
        stop();
        task = null;
        status = TimerStatus.Destroy;
    }

    public enum TimerStatus {
        Idle,
        Running,
        Destroy
    }
}
