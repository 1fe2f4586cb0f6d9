/*
 * Wraps a HandlerThread as the render thread for the canvas view layer. start creates the thread
 * and its Handler, and the posting methods queue work on it. quit queues a stop request behind
 * pending work. Each posting method checks isAlive first, so it has no effect before start has run
 * or after the thread has ended. Blocking runs go through the inherited run, with waitTimeout
 * (2000) reported by getBlockTimeout.
 */
package com.alibaba.mobile.canvas.thread;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.alibaba.mobile.canvas.log.CLog;
import com.taobao.gcanvas.view.RenderThreadProxy;

/**
 * 渲染线程
 *
 */
public class CanvasRenderThreadWrap extends RenderThreadProxy {
    public HandlerThread handlerThread;
    public Handler mHandler;
    public String name;
    /**
     * SurfaceTexture的唯一id
     */
    public String sessionId;
    public int waitTimeout = 2000;

    public CanvasRenderThreadWrap() {
        // The default name is CRT_ plus this object's hash code, for example CRT_12345678.
        String name = "CRT_" + this.hashCode();
        init(name);
    }

    public CanvasRenderThreadWrap(String name) {
        init(name);
    }

    public final void init(String name) {
        this.name = name;
        // This only constructs the thread; nothing runs until start.
        handlerThread = new HandlerThread(name);
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void start() {
        if (handlerThread.isAlive()) {
            return;
        }
        handlerThread.start();
        // getLooper blocks until the new thread has prepared its Looper, so mHandler is ready when
        // start returns.
        mHandler = new Handler(handlerThread.getLooper());
    }

    public void postAtFront(Runnable runnable) {
        if (!handlerThread.isAlive()) {
            return;
        }
        if (mHandler != null) {
            mHandler.postAtFrontOfQueue(runnable);
        }
    }

    public void postDelayed(Runnable runnable, long delay) {
        if (!handlerThread.isAlive()) {
            return;
        }
        if (mHandler != null) {
            mHandler.postDelayed(runnable, delay);
        }
    }

    public void removeCallback(Runnable runnable) {
        if (!handlerThread.isAlive()) {
            return;
        }
        if (mHandler != null) {
            mHandler.removeCallbacks(runnable);
        }
    }

    @Override
    public boolean isOnRenderThread() {
        return Looper.myLooper() == handlerThread.getLooper();
    }

    @Override
    public void post(Runnable runnable) {
        if (!handlerThread.isAlive()) {
            return;
        }
        mHandler.post(runnable);
    }

    public void runBlocked(Runnable runnable) {
        run(runnable, true);
    }

    @Override
    public int getBlockTimeout() {
        return waitTimeout;
    }

    public void quit() {
        try {
            // Quitting is posted rather than done directly so that tasks already queued ahead of
            // it still run; on newer releases quitSafely also lets messages that are already due
            // finish.
            post(new Runnable() {
                @Override
                public void run() {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                        // call method of safetely
                        handlerThread.quitSafely();
                    } else {
                        handlerThread.quit();
                    }
                    CLog.i("GCanvas", "CanvasRenderThread quit:" + this);
                }
            });

        } catch (Exception e) {
            CLog.w("GCanvas", e);
        }
    }

    public String getName() {
        return name;
    }
}
