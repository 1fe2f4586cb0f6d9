/*
 * Shares one background HandlerThread and its Choreographer among linked objects. The thread lives
 * only while refs is non-empty. link adds an object. The post, vsync and runnable methods start
 * the thread on first use and drop the work when nothing is linked. unlink of the last object
 * quits the thread and clears handler and Choreographer, so the next use builds fresh ones. The
 * work and link methods are synchronized on the instance.
 */
package com.alibaba.mobile.canvas.misc;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.Choreographer;

import com.alibaba.mobile.canvas.log.CLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * VsyncThreadWrap
 */
public class VsyncThreadWrap {
    public HandlerThread thread;
    public Handler handler;
    /**
     * Choreographer.getInstance is per thread and needs that thread's looper, so it is fetched on
     * the vsync thread, and frame callbacks run there.
     */
    public Choreographer choreographer;
    public static VsyncThreadWrap instance;
    // for link
    public List<WeakReference> refs = new ArrayList<>();
    /**
     * Increments per started thread, naming them CanvasVsyncThread-1, CanvasVsyncThread-2 and so
     * on.
     */
    public volatile int threadId = 0;

    public static synchronized VsyncThreadWrap getInstance() {
        if (instance == null) {
            instance = new VsyncThreadWrap();
        }
        return instance;
    }

    public synchronized void post(Runnable r) {
        if (!checkIsActive()) {
            innerLog("post fail:not active");
            return;
        }
        startThreadIfNot();
        handler.post(r);
    }

    public synchronized void postVsync(final Choreographer.FrameCallback frameCallback) {
        if (!checkIsActive()) {
            innerLog("postVsync fail:not active");
            return;
        }
        startThreadIfNot();
        // 注意：Choreographer线程绑定
        if (choreographer == null) {
            // The first vsync after a thread start posts a task that fetches the Choreographer on
            // the vsync thread; a second call arriving before that task runs posts another, which
            // gets the same per-thread instance.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    choreographer = Choreographer.getInstance();
                    choreographer.postFrameCallback(frameCallback);
                }
            });
        } else {
            choreographer.postFrameCallback(frameCallback);
        }
    }

    public synchronized void cancelVsync(final Choreographer.FrameCallback frameCallback) {
        if (!checkIsActive()) {
            innerLog("cancelVsync fail:not active");
            return;
        }
        startThreadIfNot();
        // 注意：Choreographer线程绑定
        if (choreographer == null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    choreographer = Choreographer.getInstance();
                    choreographer.removeFrameCallback(frameCallback);
                }
            });
        } else {
            choreographer.removeFrameCallback(frameCallback);
        }
    }

    public synchronized void handleRunnable(final Runnable runnable) {
        if (!checkIsActive()) {
            return;
        }
        startThreadIfNot();
        // Runs inline when already on the vsync thread, otherwise posts, so callers on either side
        // get the work on that thread.
        if (Looper.myLooper() == handler.getLooper()) {
            runnable.run();
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    runnable.run();
                }
            });
        }
    }

    public synchronized void link(Object o) {
        if (o == null) {
            return;
        }
        innerLog("link:" + o);
        // Linking the same object twice keeps a single entry.
        boolean exists = false;
        for (WeakReference ref: refs) {
            if (ref.get() == o) {
                exists = true;
                break;
            }
        }
        if (!exists) {
            refs.add(new WeakReference(o));
        }
    }

    public synchronized void unlink(Object o) {
        if (o == null) {
            return;
        }
        innerLog("unlink:" + o);
        WeakReference ref = null;
        for (WeakReference weakRef: refs) {
            if (weakRef.get() == o) {
                ref = weakRef;
                break;
            }
        }
        if (ref != null) {
            refs.remove(ref);
        }
        // Also runs when o was not linked, so unlinking with an empty list still quits any thread.
        if (refs.size() <= 0) {
            quitVsyncThread();
        }
    }

    public final boolean checkIsActive() {
        return refs.size() > 0;
    }

    public final void startThreadIfNot() {
        if (thread != null) {
            return;
        }
        threadId++;
        thread = new HandlerThread("CanvasVsyncThread-" + threadId);
        thread.start();
        // HandlerThread.getLooper waits until the started thread has its looper ready.
        handler = new Handler(thread.getLooper());
        innerLog("start thread:" + thread);
    }

    @SuppressLint("NewApi")
    public final void quitVsyncThread() {
        // quitSafely lets already due messages finish; if it throws, plain quit is used. The
        // finally resets the fields so startThreadIfNot builds a new thread and the Choreographer
        // is fetched again.
        try {
            if (thread != null) {
                innerLog("thread quit:" + thread);
                thread.quitSafely();
            }
        } catch (Exception e) {
            CLog.w("GCanvas", e);
            thread.quit();
        } finally {
            thread = null;
            handler = null;
            choreographer = null;
        }
    }

    public final void innerLog(String content) {
        CLog.i(String.format("VsyncThreadWrap(%s):%s", String.valueOf(hashCode()), content));
    }
}
