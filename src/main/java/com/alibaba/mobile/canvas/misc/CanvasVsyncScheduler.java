/*
 * Queues requestAnimationFrame callbacks for one canvas and runs them all together on the next
 * frame signal. A request adds its callback under animationFrameLock. Only when no flush is
 * pending does handleRequestAnimationFrame choose a signal. That signal is either the texture
 * view's next surface-texture update, while a canvas frame waits to be drawn, or a Choreographer
 * vsync on the shared VsyncThreadWrap thread. Both signals reach flushAnimationFrameCallback
 * through the single reused VsyncFrameCallback, which drains the queue. The constructor links the
 * scheduler to VsyncThreadWrap, and dispose unlinks it.
 */
package com.alibaba.mobile.canvas.misc;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import com.taobao.gcanvas.view.GCanvasObject;
import com.taobao.gcanvas.view.GCanvasTextureView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CanvasVsyncScheduler {
    /**
     * Set from the first request after a flush until the next flush begins; while set, requests
     * only queue, so the reused vsyncFrameCallback is not rescheduled over itself.
     */
    public boolean vsyncAnimationFrameScheduled = false;
    public final Object animationFrameLock = new Object();
    public WeakReference<GCanvasObject> canvasObjectRef;
    /**
     * Starts at 1 and grows by one per request, so ids run 1, 2, 3 for the scheduler's lifetime.
     */
    public int animationFrameId = 1;

    /**
     * When false, every request goes straight to a Choreographer vsync and the texture-view path
     * is skipped.
     */
    public boolean syncCanvasFrameVsync = true;

    public List<CanvasFrameCallback> frameCbList;

    public VsyncFrameCallback vsyncFrameCallback; // 重用vsync callback对象

    public SyncCanvasFrameRafRunnable syncCanvasFrameRunnable;

    /**
     * The canvas is held weakly, so once it is collected, or if it was null, getCanvasView returns
     * null and native callbacks are skipped; linking happens either way.
     */
    public CanvasVsyncScheduler(GCanvasObject canvasObject) {
        if (canvasObject != null) {
            canvasObjectRef = new WeakReference<>(canvasObject);
        }
        frameCbList = new ArrayList<CanvasFrameCallback>();
        vsyncFrameCallback = new VsyncFrameCallback();
        syncCanvasFrameRunnable = new SyncCanvasFrameRafRunnable();
        VsyncThreadWrap.getInstance().link(this);
    }

    public void setSyncCanvasFrameVsync(boolean enable) {
        syncCanvasFrameVsync = enable;
    }

    /**
     * The Runnable is run on whichever thread delivers the frame signal.
     */
    public int requestAnimationFrame(Runnable callback) {
        CanvasFrameCallback animationFrameCallback = new CanvasFrameCallback();
        animationFrameCallback.javaCallback = callback;
        return requestAnimationFrame(animationFrameCallback);
    }

    /**
     * The handle is later passed back to GCanvasObject.runAnimationFrameCallback during the flush.
     */
    public int requestAnimationFrame(long callback) {
        CanvasFrameCallback animationFrameCallback = new CanvasFrameCallback();
        animationFrameCallback.nativeCallback = callback;
        return requestAnimationFrame(animationFrameCallback);
    }

    public int requestAnimationFrame(CanvasFrameCallback animationFrameCallback) {
        synchronized (animationFrameLock) {
            animationFrameCallback.id = generateAnimationFrameCallbackId();
            frameCbList.add(animationFrameCallback);
            // handleRequestAnimationFrame runs while animationFrameLock is held, so the
            // texture-view path takes the view's frame lock inside this lock.
            if (!vsyncAnimationFrameScheduled) {
                handleRequestAnimationFrame(animationFrameCallback.id);
                vsyncAnimationFrameScheduled = true;
            }
        }
        return animationFrameCallback.id;
    }

    /**
     * 处理Canvas的RAF(requestAnimationFrame)请求
     */
    public final void handleRequestAnimationFrame(final int callbackId) {
        // With sync on and a view present, the runnable runs right here on the caller's thread; if
        // no canvas frame is waiting it retries on the main looper, where it falls back to a
        // vsync.
        if (syncCanvasFrameVsync) {
            if (getCanvasView() != null) {
                syncCanvasFrameRunnable.id = callbackId;
                syncCanvasFrameRunnable.run();
            } else {
                scheduleVsyncFrame(callbackId);
            }
        } else {
            scheduleVsyncFrame(callbackId);
        }
    }

    public final void scheduleVsyncFrame(final int callbackId) {
        vsyncFrameCallback.setProp(callbackId, 0);
        VsyncThreadWrap.getInstance().postVsync(vsyncFrameCallback);
    }

    /**
     * Only the queued entry is removed; an already scheduled signal stays, and a flush with an
     * empty queue just clears the scheduled flag.
     */
    public void cancelAnimationFrame(int id) {
        synchronized (animationFrameLock) {
            int removeIdx = -1;
            for (int i = 0; i < frameCbList.size(); i++) {
                if (frameCbList.get(i).id == id) {
                    removeIdx = i;
                    break;
                }
            }
            if (removeIdx >= 0) {
                frameCbList.remove(removeIdx);
            }
        }
    }

    public final GCanvasTextureView getCanvasView() {
        if (canvasObjectRef != null && canvasObjectRef.get() != null) {
            return canvasObjectRef.get().getCanvasView();
        }
        return null;
    }

    /**
     * One instance serves every request; setProp stores id and type before each scheduling, and
     * both entry points flush the same way.
     */
    public class VsyncFrameCallback implements Choreographer.FrameCallback, Runnable{
        public int id;
        public int type;
        public void setProp(int callbackId, int callbackType) {
            id = callbackId;
            type = callbackType;
        }
        @Override
        public void doFrame(long frameTimeNanos) {
            flushAnimationFrameCallback(id, type);
        }
        @Override
        public void run() {
            flushAnimationFrameCallback(id, type);
        }
    }

    // callback type:0-normal vsync, 1-vsync for canvas frame
    public final void flushAnimationFrameCallback(int callbackId, int type) {
        // Cleared first so a callback calling requestAnimationFrame during this flush schedules a
        // new signal instead of leaving its request stranded.
        synchronized (animationFrameLock) {
            vsyncAnimationFrameScheduled = false;
        }
        // The queue is copied and cleared under the lock, then run without it, so callbacks may
        // request or cancel frames; new requests join the next batch, and cancelling an id already
        // in this batch has no effect.
        List<CanvasFrameCallback> tmpList = new ArrayList<>();
        synchronized (animationFrameLock) {
            tmpList.addAll(frameCbList);
            frameCbList.clear();
        }
        for (int i = 0; i < tmpList.size(); i++) {
            CanvasFrameCallback animationFrameCallback = tmpList.get(i);
            // A Java callback takes precedence; native callbacks are dropped once the canvas
            // object is gone.
            if (animationFrameCallback.javaCallback != null) {
                animationFrameCallback.javaCallback.run();
            } else if (canvasObjectRef != null && canvasObjectRef.get() != null) {
                canvasObjectRef.get().runAnimationFrameCallback(animationFrameCallback.nativeCallback);
            }
        }
    }

    public class SyncCanvasFrameRafRunnable implements Runnable {
        public int id;
        public Handler uiHandler = new Handler(Looper.getMainLooper());
        @Override
        public void run() {
            boolean sts = performScheduleToSurfaceTexture();
            if (!sts) {
                // Off the main thread, the same runnable is posted to the main looper and checks
                // the view again; only on the main thread does a failed check become a plain
                // vsync.
                if (Looper.getMainLooper() != Looper.myLooper()) {
                    uiHandler.post(this);
                } else {
                    scheduleVsyncFrame(id);
                }
            }
        }

        public final boolean performScheduleToSurfaceTexture() {
            GCanvasTextureView canvasView = getCanvasView();
            // handleRequestAnimationFrame checks the view before running; a view lost in between
            // reports no waiting frame, so the request falls back to a plain vsync.
            if (canvasView == null) {
                return false;
            }
            // The check and the callback registration share the view's frame lock so they see one
            // frame state; type 1 tags the flush as canvas-frame driven.
            synchronized (canvasView.getCanvasFrameLock()) {
                boolean waitingDrawCanvasFrame = canvasView.isCanvasFrameWaitToDrawLocked();
                if (waitingDrawCanvasFrame) {
                    vsyncFrameCallback.setProp(id, 1);
                    canvasView.setSurfaceTextureUpdateCallback(vsyncFrameCallback, true);
                }
                return waitingDrawCanvasFrame;
            }
        }
    }

    /**
     * If this was the last linked object, VsyncThreadWrap turns inactive and drops later vsync
     * posts, so a scheduled flag still set keeps new requests queued with no signal.
     */
    public void dispose() {
        VsyncThreadWrap.getInstance().unlink(this);
    }

    public final int generateAnimationFrameCallbackId() {
        return animationFrameId++;
    }
}
