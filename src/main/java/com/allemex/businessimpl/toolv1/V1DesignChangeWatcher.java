/*
 * Runs a callback when markChange reports a design change: at once for a watcher whose owner is
 * resumed, otherwise on the owner's next onResume. Every live watcher sits in one static list,
 * added by its constructor and removed on onDestroy.
 */
package com.allemex.businessimpl.toolv1;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

public class V1DesignChangeWatcher implements DefaultLifecycleObserver {

    /**
     * Starts false, so a change marked before the first onResume runs on that resume.
     */
    public boolean isFront;
    public boolean changed;
    public Runnable runnable;
    /**
     * Shared by all instances and changed without locking.
     */
    public static List<V1DesignChangeWatcher> watchers = new ArrayList<>();

    // Foreground watchers run at once; the others run on their next resume
    public static void markChange() {
        for (V1DesignChangeWatcher watcher : watchers) {
            if (watcher.isFront) {
                watcher.runnable.run();
            } else {
                watcher.changed = true;
            }
        }
    }

    public V1DesignChangeWatcher(Runnable runnable) {
        this.runnable = runnable;
        watchers.add(this);
    }


    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        isFront = true;
        if (changed) {
            runnable.run();
            // Cleared after running, so several changes marked while paused lead to one run.
            changed = false;
        }
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        isFront = false;
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        watchers.remove(this);
    }
}
