/*
 * Wraps a texture-backed canvas view so that draw commands, image binds and size changes can be
 * sent before the canvas context exists: until then they wait in preRenderQueue. afterInitCanvas
 * attaches a render thread keyed by session id and a per-instance token. Whichever of
 * afterInitCanvas or onSurfaceTextureAvailable finds both the init and the surface ready calls
 * innerInitCanvasContext, which posts context setup followed by a flush of the queue. After that,
 * tasks go straight to the render thread wrapper. When frame updates are in use, detaching
 * snapshots the texture into a placeholder image, which is hidden after the next frame drawn while
 * attached. destroy hops to the UI thread and tears down at most once.
 */
package com.alibaba.mobile.canvas.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.alibaba.mobile.canvas.log.CLog;
import com.alibaba.mobile.canvas.misc.CanvasCommandParser;
import com.alibaba.mobile.canvas.misc.CanvasUtil;
import com.alibaba.mobile.canvas.thread.CanvasRenderThreadManager;
import com.alibaba.mobile.canvas.thread.CanvasRenderThreadWrap;
import com.taobao.gcanvas.view.GCanvasTextureView;
import com.taobao.gcanvas.view.RenderThreadProxy;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * GCanvasTextureView的NativeView插件包装封装
 */
public class CanvasNativeView extends GCanvasTextureView implements ICanvasRender {
    /**
     * Guards preRenderQueue, because callers add to it from their own threads while the render
     * thread flushes or destroy clears it.
     */
    public final Object preRenderQueueLock = new Object();
    /**
     * Unique per instance, for example hash 42 at 1000 ms gives "42_1000"; paired with the session
     * id to attach and later detach this view's render thread.
     */
    public String renderThreadToken;
    public ImageView placeHolderView;
    public Runnable gonePlaceHolderRunnable;
    /**
     * Tasks submitted before the context is set, kept in submission order; a delay given for a
     * queued task is not kept once it is flushed.
     */
    public List<Runnable> preRenderQueue;
    public boolean hasCallInitCanvas = false;
    /**
     * Volatile because any submitting thread reads it to choose between queueing and posting; once
     * true it stays true.
     */
    public volatile boolean hasCallSetCanvasContext = false;
    public CanvasCommandParser commandParser;
    public CanvasRenderThreadWrap canvasRenderThreadWrap;
    /**
     * Taken from the "contextType" attribute in initCanvas and used later to pick WebGL or 2D when
     * the context is set.
     */
    public boolean contextTypeIsWebgl;
    /**
     * Volatile since it is cleared inside the detach snapshot, possibly under the surface lock,
     * and read on surface updates and by the hide task.
     */
    public volatile boolean isAttachedToWindow;
    /**
     * Set once by innerDestroy; after it, task submission and cancellation return early.
     */
    public boolean destroyed = false;

    // 以弱引用持有实际的渲染线程代理并转发调用
    public static class MyRenderThreadProxy extends RenderThreadProxy {
        public WeakReference<RenderThreadProxy> ref;

        public MyRenderThreadProxy(RenderThreadProxy proxy) {
            ref = new WeakReference<>(proxy);
        }

        @Override
        public boolean isOnRenderThread() {
            if (ref != null && ref.get() != null) {
                return ref.get().isOnRenderThread();
            }
            return false;
        }

        @Override
        public void post(Runnable runnable) {
            if (ref != null && ref.get() != null) {
                ref.get().post(runnable);
            }
        }

        @Override
        public void disposeFromNative() {
            // Clearing and nulling the reference makes every later call a no-op.
            if (ref != null) {
                ref.clear();
                ref = null;
            }
        }
    }

    public CanvasNativeView(Context context) {
        this(context, null);
    }

    public CanvasNativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        afterCreate();
    }

    public final void afterCreate() {
        preRenderQueue = new ArrayList<>();
        renderThreadToken = hashCode() + "_" + System.currentTimeMillis();
        // Hides the placeholder only if frame updates are used and the view is still attached; run
        // directly from onSurfaceTextureUpdated and removed from the view's message queue on
        // detach.
        gonePlaceHolderRunnable = new Runnable() {
            @Override
            public void run() {
                if (!useCanvasFrameUpdate) {
                    return;
                }
                if (!isAttachedToWindow) {
                    return;
                }
                if (placeHolderView != null && placeHolderView.getVisibility() != GONE) {
                    placeHolderView.setVisibility(GONE);
                    innerLog("canvasFrameUpdate, set placeholderView gone");
                }
            }
        };
    }

    @Override
    public void initCanvas() {
        initCanvas(null);
    }

    @Override
    public void initCanvas(Map<String, Object> attrMap) {
        // A null map is allowed; missing defaults are filled in, so views sharing one Context get
        // the same default session id.
        if (attrMap == null) {
            attrMap = new HashMap<>();
        }
        if (!attrMap.containsKey("sessionId")) {
            attrMap.put("sessionId", "CanvasSession_" + getContext().hashCode());
        }
        if (!attrMap.containsKey("renderScene")) {
            attrMap.put("renderScene", "native");
        }

        // contextType is read and then removed, so the superclass never sees it; the actual type
        // is chosen later in innerInitCanvasContext.
        contextTypeIsWebgl = CanvasUtil.isWebGL(CanvasUtil.getMapStringValue(attrMap, "contextType"));
        attrMap.remove("contextType"); //目前nativeView的contextType由webgl或2d动态决定

        // 不开启离屏rendering, 接受主动调用swapBuffer，
        attrMap.put("asyncRender", Boolean.FALSE);

        super.initCanvas(attrMap);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        isAttachedToWindow = true;
    }

    @Override
    public void onDetachedFromWindow() {
        if (useCanvasFrameUpdate) {
            // Only with frame updates: the pending hide is cancelled first so it cannot undo the
            // placeholder shown below.
            removeCallbacks(gonePlaceHolderRunnable); //清除可能的异步消隐任务，不和消隐位图截取抢，可能非UIThread上

            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    isAttachedToWindow = false;
                    if (placeHolderView != null) {
                        Bitmap bitmap = getBitmap();
                        placeHolderView.setImageBitmap(bitmap);
                        placeHolderView.setVisibility(VISIBLE);
                    }
                }
            };

            // The attached flag is cleared and the bitmap copied while holding the surface lock
            // when there is one; with no lock the same steps run unguarded.
            Object surfaceLock = getSurfaceLock();
            if (surfaceLock != null) {
                synchronized (surfaceLock) {
                    runnable.run();
                }
            } else {
                runnable.run();
            }

        }
        // Called after the snapshot so getBitmap runs while the superclass still has the texture
        // in place.
        super.onDetachedFromWindow();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        innerLog("requestSwapBuffer:onWindowFocusChanged:" + hasWindowFocus);
        // Swaps only in the "web" render scene; initCanvas defaults the scene to "native", where
        // focus changes do nothing here.
        if (hasWindowFocus && TextUtils.equals(getRenderScene(), "web")) {
            swapBuffer();
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        super.onSurfaceTextureAvailable(surfaceTexture, width, height);

        // The surface arrived after initCanvas had finished, so both prerequisites now exist.
        if (hasCallInitCanvas) {
            innerInitCanvasContext();
        }
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        super.onSurfaceTextureUpdated(surfaceTexture);

        if (useCanvasFrameUpdate) {
            if (!isAttachedToWindow) {
                //未加入window，TextureView理论上不会渲染上屏，这里warn一下
                CLog.i("warn: surfaceTextureUpdated when not attached, should cancel it");
                return;
            }
            // The placeholder stays until a frame is actually drawn while attached, so the view
            // never shows an empty texture.
            if (placeHolderView != null && placeHolderView.getVisibility() == VISIBLE) {
                //保证上屏后才消隐placeholderView
                gonePlaceHolderRunnable.run();
            }
        }
    }

    @Override
    public void afterInitCanvas() {
        super.afterInitCanvas();
        hasCallInitCanvas = true;
        // The parser and render thread wrapper must exist before innerInitCanvasContext, because
        // its postRenderTask goes straight to canvasRenderThreadWrap once the flag is set.
        commandParser = new CanvasCommandParser(getCanvasObject());
        canvasRenderThreadWrap = CanvasRenderThreadManager.getInstance().attachRenderThread(getCanvasSessionId(), renderThreadToken);
        setRenderThreadProxy(new MyRenderThreadProxy(canvasRenderThreadWrap));

        // The surface was already available before init completed.
        if (getSurfaceTexture() != null) {
            //异步Surface生成
            innerInitCanvasContext();
        }
    }

    public final void innerInitCanvasContext() {
        // Makes context setup happen once, whether reached from afterInitCanvas or
        // onSurfaceTextureAvailable.
        if (hasCallSetCanvasContext) {
            return;
        }
        // Set before posting, so this task and all later ones are routed to the render thread
        // rather than into preRenderQueue.
        hasCallSetCanvasContext = true;
        innerLog("initCanvasContextType:call");
        postRenderTask(new Runnable() {
            @Override
            public void run() {
                if (contextTypeIsWebgl) {
                    initCanvasContextType(true);
                } else {
                    initCanvasContextType(false);
                }
                // Replays queued tasks on the render thread immediately after the context type is
                // set.
                flushPreRenderQueue();
            }
        });
    }

    @Override
    public void bindImages(final Map<String, Bitmap> bitmapMap) {
        // Like the other setters below, routed through handleRenderTask: queued before the context
        // exists, run on the render thread afterwards.
        handleRenderTask(new Runnable() {
            @Override
            public void run() {
                CanvasNativeView.super.bindImages(bitmapMap);
            }
        });
    }

    @Override
    public void bindImage(final String name, final Bitmap bitmap) {
        handleRenderTask(new Runnable() {
            @Override
            public void run() {
                CanvasNativeView.super.bindImage(name, bitmap);
            }
        });
    }

    @Override
    public void setCanvasDimension(final int x, final int y) {
        handleRenderTask(new Runnable() {
            @Override
            public void run() {
                CanvasNativeView.super.setCanvasDimension(x, y);
            }
        });
    }

    @Override
    public void setCanvasWidth(final int x) {
        handleRenderTask(new Runnable() {
            @Override
            public void run() {
                CanvasNativeView.super.setCanvasWidth(x);
            }
        });
    }

    @Override
    public void setCanvasHeight(final int y) {
        handleRenderTask(new Runnable() {
            @Override
            public void run() {
                CanvasNativeView.super.setCanvasHeight(y);
            }
        });
    }

    @Override
    public void drawFrame(String commands, CanvasDrawFrameCallback drawFrameCallback) {
        // Defaults to swapping after the commands run.
        drawFrame(commands, true, drawFrameCallback);
    }

    public void drawFrame(String commands, boolean swap, CanvasDrawFrameCallback drawFrameCallback) {
        execCanvasStringCommand(commands, swap, drawFrameCallback);
    }

    public void swapBuffer() {
        // Empty commands with swap: the render task passes hasCmd false to execCommandsAndSwap.
        execCanvasStringCommandAndSwap("");
    }

    /**
     * 执行Canvas JSON绘制命令
     * @param commands
     */
    @Override
    public void execCanvasCommandAndSwap(final Map<String, Object> commands) {
        handleRenderTask(new Runnable() {
            @Override
            public void run() {
                commandParser.execCanvasJsonCommands(commands, false);
            }
        });
    }

    /**
     * 执行Canvas绘制命令, 绘制完成后交换Buffer
     * @param commands
     */
    @Override
    public void execCanvasStringCommandAndSwap(String commands) {
        execCanvasStringCommandAndSwap(commands, null);
    }

    /**
     * 执行Canvas绘制命令, 绘制完成后交换Buffer
     * @param commands
     * @param drawCallback
     */
    @Override
    public void execCanvasStringCommandAndSwap(String commands, CanvasDrawFrameCallback drawCallback) {
        execCanvasStringCommand(commands, true, drawCallback);
    }

    /**
     * 执行Canvas绘制命令
     * @param commands
     * @param swap
     * @param cb
     */
    @Override
    public void execCanvasStringCommand(final String commands, final boolean swap, final CanvasDrawFrameCallback cb) {
        handleRenderTask(new Runnable() {
            @Override
            public void run() {
                // Traces: ("", swap=false) does nothing; ("", swap=true) still calls
                // execCommandsAndSwap with hasCmd false; ("x", false) runs execCommands only.
                boolean hasCmd = !TextUtils.isEmpty(commands);
                if (swap) {
                    getCanvasObject().execCommandsAndSwap(commands, hasCmd, cb); //需要时swap
                } else if (hasCmd) {
                    getCanvasObject().execCommands(commands, true, cb);
                }
            }
        });
    }

    @Override
    public void postRenderTask(Runnable runnable) {
        // Always posted, even with delay 0, unlike handleRenderTask, which may hand a zero-delay
        // task to run.
        postRenderTaskDelayed(runnable, 0);
    }

    @Override
    public void postRenderTaskDelayed(Runnable runnable, long delayMillis) {
        innerHandleRenderTask(runnable, delayMillis, true);
    }

    public void handleRenderTask(Runnable runnable) {
        innerHandleRenderTask(runnable, 0, false);
    }

    @Override
    public void cancelRenderTask(Runnable runnable) {
        // 防止destroy后外部还走过来
        if (getCanvasObject() == null) {
            return;
        } else if (destroyed) {
            return;
        }

        // Mirrors the routing in innerHandleRenderTask: before the context is set the task sits in
        // the queue, afterwards with the render thread wrapper.
        if (!hasCallSetCanvasContext) {
            synchronized (preRenderQueueLock) {
                preRenderQueue.remove(runnable);
            }
        } else {
            canvasRenderThreadWrap.removeCallback(runnable);
        }
    }

    @Override
    public void runRenderTask(Runnable runnable) {
        handleRenderTask(runnable);
    }

    @Override
    public void setPlaceHolder(ImageView imageView) {
        this.placeHolderView = imageView;
    }

    /**
     * Before the context is set, every task is appended regardless of delay. Afterwards,
     * alwaysPostDelayed posts with the delay; otherwise a delay above 0 posts and 0 goes to run.
     * So postRenderTask(r) gives postDelayed(r, 0), while handleRenderTask(r) gives run(r).
     */
    public final void innerHandleRenderTask(Runnable runnable, long delay, boolean alwaysPostDelayed) {
        // 防止destroy后外部还走过来
        if (getCanvasObject() == null) {
            innerLog("handleRenderTask fail:canvas object isnull");
            return;
        } else if (destroyed) {
            return;
        }
        if (!hasCallSetCanvasContext) {
            synchronized (preRenderQueueLock) {
                preRenderQueue.add(runnable);
            }
        } else {
            //ensure canvas RenderThread
            if (alwaysPostDelayed) {
                canvasRenderThreadWrap.postDelayed(runnable, delay);
            } else {
                if (delay > 0) {
                    canvasRenderThreadWrap.postDelayed(runnable, delay);
                } else {
                    canvasRenderThreadWrap.run(runnable);
                }
            }
        }
    }

    /**
     * Runs queued tasks in order on the calling thread while holding the lock, then empties the
     * queue; called from the context-setup render task.
     */
    public final void flushPreRenderQueue() {
        synchronized (preRenderQueueLock) {
            innerLog("NativeCanvasView:flushPreRenderQueue:size=" + preRenderQueue.size());
            for (Runnable runnable : preRenderQueue) {
                runnable.run();
            }
            preRenderQueue.clear();
        }
    }

    @Override
    public void destroy() {
        //这里也可能从Finalizer线程调入，做一下线程转换
        CanvasUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                innerDestroy();
            }
        });
    }

    public final void innerDestroy() {
        try {
            // A second call, for example from finalize after an explicit destroy, returns here.
            if (destroyed) {
                //防止重复destroy
                return;
            }
            destroyed = true;
            innerLog("destroy");
            // 1. call before super.destroy
            onDestroy();

            // 2. super memory destroy
            String sessionId = "";
            // The session id is read before super.destroy so the detach below can still use it;
            // with no canvas object an empty id is passed.
            if (getCanvasObject() != null) {
                sessionId = getCanvasSessionId();
            }
            super.destroy();

            // 3. detach CanvasRenderThreadManager
            CanvasRenderThreadManager.getInstance().detachRenderThread(sessionId, renderThreadToken);
            // Nulled after detaching; tasks are already refused because destroyed is true.
            canvasRenderThreadWrap = null;

            // 4. memory release

            synchronized (preRenderQueueLock) {
                preRenderQueue.clear();
            }
        } catch (Exception e) {
            // Teardown errors are logged, not thrown; destroyed stays true, so there is no retry.
            CLog.w("GCanvas", e);
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Exceptions are swallowed so super.finalize still runs; destroy only posts innerDestroy
        // to the UI thread.
        try {
            innerLog("finalize");

            // for finalizer
            destroy();
        } catch (Exception e) {
        } finally {
            try {
                super.finalize();
            } catch (Throwable t) {
            }
        }
    }

    /**
     * Hook called once from innerDestroy, before the superclass teardown.
     */
    public void onDestroy() {
        // for subclass extend
    }

    public final void innerLog(String message) {
        // Each line is tagged with the trace id so several views can be told apart in the log.
        String log = String.format("CanvasNativeView(%s) %s", getTraceId(), message);
        CLog.i(log);
    }
}
