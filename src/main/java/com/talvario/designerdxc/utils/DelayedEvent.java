/*
 * Defers a callback to a later pass of the Android main thread's message loop.
 */
package com.talvario.designerdxc.utils;

import android.os.Handler;
import android.os.Looper;

public class DelayedEvent {

    public static DelayedEvent Instance() {
        return new DelayedEvent();
    }



    /**
     * Posts to the main looper even when already on it, so the callback runs after the current
     * message finishes. A null listener makes the posted task do nothing.
     */
    public void nextEvent(OnNextDoListener onNextDoListener) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (onNextDoListener != null) {
                onNextDoListener.nextDo();
            }
        });
    }

    public interface OnNextDoListener {
        void nextDo();
    }
}
