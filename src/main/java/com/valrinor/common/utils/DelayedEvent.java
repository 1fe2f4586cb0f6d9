/*
 * Runs a callback on the main thread after a delay by posting a runnable, which then sends a
 * message to a main-looper Handler.
 */
package com.valrinor.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class DelayedEvent {

    public Handler mHandler;

    /**
     * Returns a new instance on each call, not a shared one.
     */
    public static DelayedEvent Instance() {
        return new DelayedEvent();
    }

    public void delayedEvent(long delayedms, final OnNextDoListener listener) {
        // The Handler is built once per instance and captures the listener from that first call;
        // later calls on the same instance post again but still invoke that first listener.
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if (msg.what == 0x123){
                        if(listener != null) {
                            listener.nextDo();
                        }
                    }
                }
            };
        }
        mHandler.postDelayed(() -> mHandler.sendEmptyMessage(0x123),delayedms);
    }

    public interface OnNextDoListener{
        void nextDo();
    }
}
