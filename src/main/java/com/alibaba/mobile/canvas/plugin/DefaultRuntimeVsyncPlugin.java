/*
 * Batches vsync requests from native runtimes. Each scheduleVsync call records the runtime handle
 * and posts a frame callback on the shared vsync thread. The next frame delivers its timestamp
 * once to every handle recorded so far. A handle must be scheduled again to receive another frame.
 */
package com.alibaba.mobile.canvas.plugin;

import android.view.Choreographer;

import com.alibaba.mobile.canvas.misc.VsyncThreadWrap;

import java.util.HashSet;
import java.util.Set;

public class DefaultRuntimeVsyncPlugin extends RuntimeVsyncPlugin {

    public final Object lock = new Object();
    /**
     * This is a set, so scheduling the same handle twice before a frame still yields only one
     * callback for it.
     */
    public Set<Long> listenHandles = new HashSet<>();
    public boolean hasUseVsyncThread;

    public Choreographer.FrameCallback frameCallback = new Choreographer.FrameCallback() {
        @Override
        public void doFrame(long timestamp) {
            dispatchVsync(timestamp);
        }
    };

    @Override
    public void scheduleVsync(long runtimeHandle) {
        synchronized (lock) {
            listenHandles.add(runtimeHandle);
            // Links this plugin to the vsync thread only on the first schedule; later calls just
            // post.
            if (!hasUseVsyncThread) {
                VsyncThreadWrap.getInstance().link(this);
                hasUseVsyncThread = true;
            }
        }
        VsyncThreadWrap.getInstance().postVsync(frameCallback);
    }

    /**
     * Takes the handles waiting on this frame and clears the set, then runs the native callback for
     * each of them; while the lock is held, scheduleVsync has to wait.
     */
    public final void dispatchVsync(long timestamp) {
        synchronized (lock) {
            Set<Long> handles = new HashSet<>(listenHandles);
            listenHandles.clear();
            for (Long l : handles) {
                nativeOnVsync(l, timestamp);
            }
        }
    }

    @Override
    public void startListenVsync(long runtimeHandle) {
    }

    @Override
    public void stopListenVsync(long runtimeHandle) {
    }
}
