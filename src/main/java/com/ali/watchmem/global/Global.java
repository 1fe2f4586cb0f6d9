/*
 * Process-wide singleton holding the application and context, a background Handler on its own
 * "Watchmem" thread, and the master switcher. The thread starts when the singleton is first
 * created, and the handler is built on first use. setVisible opens or closes the switcher only
 * when visibility actually changes.
 */
package com.ali.watchmem.global;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.ali.watchmem.switcher.WatchmemTotalSwitcher;

/**
 * global variable
 */
public final class Global {

    /**
     * watchmem 的总开关，随 setVisible 打开或关闭
     */
    public final WatchmemTotalSwitcher mSwitcher;

    public Context mContext;
    public Application mApplication;
    public Handler mHandler;
    public final HandlerThread mHandlerThread;

    public boolean mVisible = false;

    // 单例
    public static class Holder {
        public static final Global INSTANCE = new Global();
    }

    public static Global instance() {
        return Holder.INSTANCE;
    }

    private Global() {
        mSwitcher = new WatchmemTotalSwitcher();
        mHandlerThread = new HandlerThread("Watchmem");
        // Started here so that getLooper in handler() has a looper to return.
        mHandlerThread.start();
    }

    public Handler handler() {

        // Created on the first call and reused afterwards.
        if (mHandler == null) {
            mHandler = new Handler(mHandlerThread.getLooper());
        }
        return mHandler;
    }

    public Application application() {
        return mApplication;
    }

    public Context context() {
        return mContext;
    }

    public Global setContext(Context context) {
        mContext = context;

        return this;
    }

    public Global setApplication(Application app) {
        mApplication = app;

        return this;
    }

    public void setVisible(boolean visible) {
        boolean prev = mVisible;
        this.mVisible = visible;

        // A repeated call with the same value does nothing, so opens and closes always alternate,
        // starting from the not-visible state.
        if (prev != visible) {
            if (visible) {
                mSwitcher.open();
            } else {
                mSwitcher.close();
            }
        }

    }

}
