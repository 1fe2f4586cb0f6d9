package com.valrinor.common.scheduler;

import android.os.Handler;
import android.os.Looper;

/** Runs tasks on the main thread after the current message (e.g. once views are laid out). */
public class MainThreadScheduler {
    private static final MainThreadScheduler INSTANCE = new MainThreadScheduler();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface Task {
        void run();
    }

    public static MainThreadScheduler getInstance() {
        return INSTANCE;
    }

    public void delayedEvent(Task task) {
        handler.post(task::run);
    }

    public void postDelayed(long delayMillis, Task task) {
        handler.postDelayed(task::run, delayMillis);
    }
}
