/*
 * Wraps one native canvas: the constructor fills traceId, sessionId and canvasId into the option
 * map when absent and parses it, loads the native library, then builds a GCanvasNativeProxy and a
 * vsync scheduler. Surface lifecycle calls from the host view update the cached surface and size,
 * forward to the proxy and fan out to the single listener and to the listener list. Drawing
 * commands run through the proxy under surfaceLock. Startup, fps and memory statistics are
 * collected for dumpCanvasInfo and the optional data trace. destroy hands innerDestroy to the
 * UI-thread helper, and the hasDestroy flag lets its teardown take effect only once.
 */
package com.taobao.gcanvas.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Surface;

import com.alibaba.mobile.canvas.data.CanvasDesc;
import com.alibaba.mobile.canvas.data.CanvasDumpInfo;
import com.alibaba.mobile.canvas.data.CanvasFpsInfo;
import com.alibaba.mobile.canvas.data.CanvasMemoryInfo;
import com.alibaba.mobile.canvas.data.CanvasSize;
import com.alibaba.mobile.canvas.data.CanvasStartupInfo;
import com.alibaba.mobile.canvas.log.CLog;
import com.alibaba.mobile.canvas.misc.CanvasDataTrace;
import com.alibaba.mobile.canvas.misc.CanvasOptions;
import com.alibaba.mobile.canvas.misc.CanvasUtil;
import com.alibaba.mobile.canvas.misc.CanvasVsyncScheduler;
import com.alibaba.mobile.canvas.view.CanvasCommonResult;
import com.alibaba.mobile.canvas.view.CanvasDrawFrameCallback;
import com.alibaba.mobile.canvas.view.CanvasDrawFrameResult;
import com.alibaba.mobile.canvas.view.CanvasRenderListener;
import com.alibaba.mobile.canvas.view.CanvasViewDumpInfo;
import com.taobao.gcanvas.GCanvasJNI;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GCanvasObject {
    private CanvasOptions canvasOptions;

    private CanvasVsyncScheduler vsyncScheduler;
    private GCanvasNativeProxy nativeViewProxy;
    private GCanvasListener listener;
    private List<GCanvasListener> listenerList;
    /**
     * Held weakly so this object does not keep the onscreen view alive; getCanvasView returns null
     * once the view is collected or if it was never set.
     */
    private WeakReference<GCanvasTextureView> onscreenCanvasRef;

    private CanvasDataTrace canvasDataTrace;
    private CanvasStartupInfo memoryStartup;
    private CanvasMemoryInfo memoryInfo;
    private CanvasFpsInfo fpsInfo;
    /**
     * Counts onCanvasFrameUpdated calls; 0 means no frame has arrived yet, and the value is
     * reported by dumpCanvasInfo.
     */
    private volatile int frameCount;

    /**
     * Set at the start of the teardown in innerDestroy so that later destroy calls, including the
     * one from finalize, skip the teardown.
     */
    private volatile boolean hasDestroy;

    /**
     * True from onSurfaceAvailable until handleSurfaceDestroy; it lets late listeners get
     * onSurfaceAvailable at once and makes surface teardown run once per surface.
     */
    private boolean surfaceReady;
    /**
     * Monitor held around every proxy command execution in innerExecCommands; getSurfaceLock
     * exposes the same object so outside code can block command execution while it holds it.
     */
    private final Object surfaceLock = new Object();
    private volatile Surface surface;

    private boolean asyncRender;
    private boolean offscreen;
    /**
     * Last surface size seen; onSurfaceSizeChanged compares new sizes against it and
     * dumpCanvasInfo reports it.
     */
    private int surfaceWidth = 0;
    private int surfaceHeight = 0;

    /**
     * Set by useCanvasContextType and refreshed from the proxy in innerDestroy; dumpCanvasInfo
     * turns it into "webgl" or "2d".
     */
    private volatile boolean isWebGL = false;

    /**
     * A null option map is replaced by a new one; missing identifiers are written into the map
     * before CanvasOptions.fromMap so the parsed options carry them.
     */
    public GCanvasObject(Context context, Map<String, Object> options) {
        if (options == null) {
            options = new HashMap<>();
        }
        // containsKey means a key present with a null value is not replaced by a generated trace
        // id.
        if (!options.containsKey("traceId")) {
            options.put("traceId",
                    CanvasUtil.generateTraceId());
        }
        // Canvas生命周期的唯一标识
        CanvasUtil.setMapStringValueIfUnset(options,
                "sessionId",
                "DefaultCanvasSession_" + hashCode());
        // Default ids come from this object's hash code, e.g. "canvas_" followed by hashCode(), so
        // two canvases built without ids get different defaults unless their hash codes collide.
        CanvasUtil.setMapStringValueIfUnset(options,
                "canvasId",
                "canvas_" + hashCode());
        canvasOptions = CanvasOptions.fromMap(options);
        // innerLog reads the trace id from canvasOptions, so logging is only possible after the
        // parse on the line above.
        innerLog("create:options=" + canvasOptions);
        // Must run after canvasOptions is set (it reads enableMemoryDump) and before the offscreen
        // branch below, because it creates listenerList, which onSurfaceAvailable iterates when
        // dispatching.
        onPreCreate(context);
        nativeViewProxy = new GCanvasNativeProxy(canvasOptions);
        nativeViewProxy.setCanvasHolder(this);

        asyncRender = canvasOptions.asyncRender;
        offscreen = canvasOptions.offscreen;
        // An offscreen canvas has no view surface, so it is marked ready with a null surface and
        // the requested canvas size; no listener is registered yet, so later setListener or
        // addListener calls deliver onSurfaceAvailable at once.
        if (offscreen) {
            // Surface提前返回
            onSurfaceAvailable(null, canvasOptions.canvasWidth, canvasOptions.canvasHeight);
        }
        vsyncScheduler = new CanvasVsyncScheduler(this);
        vsyncScheduler.setSyncCanvasFrameVsync(canvasOptions.syncCanvasFrameVsync);
        // The value is cast directly, so a value of another type throws ClassCastException from
        // the constructor.
        if (options.containsKey("canvasDataTrace")) {
            Object v = options.get("canvasDataTrace");
            canvasDataTrace = (CanvasDataTrace) v;
        }
    }

    /**
     * 创建离屏Canvas
     * @param context 上下文
     * @param width 设置宽
     * @param height 设置高
     * @param options 参数，逻辑与 {@link GCanvasObject#GCanvasObject(Context, Map)} 相同
     * @return 离屏Canvas对象
     */
    public static GCanvasObject createOffscreenCanvas(Context context, int width, int height, Map<String, Object> options) {
        // A non-null map passed by the caller is modified in place; the size and offscreen flag
        // are written into it for the constructor to parse.
        if (options == null) {
            options = new HashMap<>();
        }
        options.put("canvasWidth", width);
        options.put("canvasHeight", height);
        options.put("isOffscreen", true);
        return new GCanvasObject(context, options);
    }

    private void onPreCreate(Context context) {
        frameCount = 0;
        // Asked before load is called, so cold start is recorded only when GCanvasJNI reported the
        // library as not yet loaded; recordCreate and recordInitSo bracket the load.
        boolean alreadyInit = GCanvasJNI.isLoaded();
        memoryStartup = new CanvasStartupInfo();
        memoryStartup.recordCreate();
        memoryStartup.setColdStart(!alreadyInit);
        GCanvasJNI.load();
        memoryStartup.recordInitSo();
        fpsInfo = new CanvasFpsInfo();
        memoryInfo = new CanvasMemoryInfo(context);
        if (canvasOptions.enableMemoryDump) {
            memoryInfo.recordCreate();
        }
        listenerList = new ArrayList<>();
        hasDestroy = false;
    }

    public void setOnscreenViewWeakRef(GCanvasTextureView target) {
        onscreenCanvasRef = new WeakReference<>(target);
    }

    public void setRenderThreadProxy(RenderThreadProxy renderThreadProxy) {
        nativeViewProxy.setRenderThreadProxy(renderThreadProxy);
    }

    /**
     * 此函数决定了最终使用 webgl canvas 还是 2d canvas 对象
     */
    public void useCanvasContextType(boolean isWebGL) {
        // The first call decides the context type; later calls return without touching isWebGL or
        // the proxy.
        if (hasSetCanvasContextType()) {
            return;
        }
        // Start mark for context setup, matched by recordInitCanvasContext in onCanvasInited.
        memoryStartup.recordInitCanvasContextStart();
        this.isWebGL = isWebGL;
        nativeViewProxy.useCanvasContextTypeIfNot(isWebGL);
    }

    public boolean hasSetCanvasContextType() {
        return nativeViewProxy.hasSetCanvasContextType();
    }

    /**
     * The proxy receives the surface before the size is saved and listeners are told, so listeners
     * see a proxy that already holds it; surface is null for offscreen canvases.
     */
    public void onSurfaceAvailable(Surface surface, int swidth, int sheight) {
        innerLog("onSurfaceAvailable:" + surface + "," + swidth + ", " + sheight);
        this.surface = surface;
        nativeViewProxy.onSurfaceTextureAvailable(surface);
        saveSurfaceSize(swidth, sheight);
        surfaceReady = true;
        dispatchSurfaceReady();
    }

    public boolean isCanvasContextSet() {
        return nativeViewProxy.isCanvasContextSet();
    }

    @SuppressLint("DefaultLocale")
    public void onSurfaceSizeChanged(Surface surface, int swidth, int sheight) {
        // Sizes are ints, so ">= 1" means "differs": 1080x1920 to 1080x1920 dispatches nothing,
        // while 1080x1920 to 1080x1919 notifies the proxy and listeners; the size is saved either
        // way.
        boolean diff = Math.abs(surfaceWidth - swidth) >= 1
                || Math.abs(surfaceHeight - sheight) >= 1;
        if (diff) {
            innerLog(String.format("onSurfaceSizeChanged:(%d,%d) to (%d,%d)",
                    surfaceWidth, surfaceHeight, swidth, sheight));
            nativeViewProxy.onSurfaceTextureSizeChanged(swidth, sheight);
            dispatchSurfaceChanged(swidth, sheight);
        }
        saveSurfaceSize(swidth, sheight);
    }

    public boolean onSurfaceDestroyed(Surface surface) {
        innerLog("onSurfaceDestroyed:" + surface);
        // handleSurfaceDestroy does nothing if the surface was never ready; this method returns
        // true in every case.
        handleSurfaceDestroy();
        return true;
    }

    public void onCanvasInited() {
        if (canvasOptions.enableMemoryDump) {
            memoryInfo.recordInit();
        }
        memoryStartup.recordInitCanvasContext();
        // 读取初始化耗时
        String memInfoJson = dumpNativeCanvasViewInfo();
        CanvasViewDumpInfo viewDumpInfo = CanvasViewDumpInfo.deserialize(memInfoJson);
        if (viewDumpInfo != null) {
            memoryStartup.setInitCanvasContextCost(viewDumpInfo.initCanvasCoreCost);
            memoryStartup.setInitEGLCost(viewDumpInfo.initEGLCost);
        }
        if (canvasDataTrace != null) {
            CanvasDumpInfo dumpInfo = this.dumpCanvasInfo();
            canvasDataTrace.traceCreate(dumpInfo);
        }
    }

    public void onCanvasFrameUpdated() {
        // First call (frameCount 0) records receipt of the first frame and starts fps timing; the
        // second call also records the rendered first frame; every call after the first updates
        // fps. E.g. calls 1, 2, 3 leave frameCount at 1, 2, 3.
        if (frameCount <= 0) {
            memoryStartup.recordReceiveFirstFrame();
            fpsInfo.startIfNot();
        } else {
            fpsInfo.update();
            if (frameCount == 1) {
                // 首帧
                this.memoryStartup.recordRenderFirstFrame();
            }
        }
        frameCount += 1;
    }

    public void onCanvasDestroyed(CanvasCommonResult result) {
        if (canvasOptions.enableMemoryDump) {
            memoryInfo.recordAfterDestroy();
        }
        // Memory figures are traced only when a data trace is present and enableMemoryDump is on.
        if (canvasDataTrace != null) {
            CanvasDumpInfo dumpInfo = this.dumpCanvasInfo();
            if (canvasOptions.enableMemoryDump) {
                canvasDataTrace.tracePerfMemory(dumpInfo.memoryInfo, dumpInfo);
            }
        }
    }

    public void onCanvasSurfaceAvailable(CanvasCommonResult result) {

    }

    public void onCanvasSurfaceSizeChanged(int w, int h, CanvasCommonResult result) {

    }

    public void onCanvasSurfaceDestroyed(CanvasCommonResult result) {

    }

    public void setRenderListener(CanvasRenderListener l) {
        nativeViewProxy.setRenderListener(l);
    }

    public void addRenderListener(CanvasRenderListener l) {
        nativeViewProxy.addRenderListener(l);
    }

    public void removeRenderListener(CanvasRenderListener l) {
        nativeViewProxy.removeRenderListener(l);
    }

    /**
     * Replaces the single listener; if the surface is already ready the new listener gets
     * onSurfaceAvailable immediately so late registration does not miss it.
     */
    public void setListener(GCanvasListener listener) {
        this.listener = listener;
        if (surfaceReady && listener != null) {
            listener.onSurfaceAvailable();
        }
    }

    /**
     * Nulls are accepted into the list (dispatch skips them) and the same listener added twice is
     * notified twice.
     */
    public void addListener(GCanvasListener listener) {
        listenerList.add(listener);
        if (surfaceReady && listener != null) {
            listener.onSurfaceAvailable();
        }
    }

    public void removeListener(GCanvasListener listener) {
        if (listener == null) {
            return;
        }
        // List.remove drops only the first matching entry.
        listenerList.remove(listener);
    }

    public void destroy() {
        // The teardown is passed to CanvasUtil.runOnUiThread rather than run on the caller's
        // thread.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                innerDestroy();
            }
        };
        CanvasUtil.runOnUiThread(runnable);
    }

    private void innerDestroy() {
        if (hasDestroy) {
            innerLog("destroy:skip, has destroyed");
            return;
        }
        innerLog("destroy");
        if (nativeViewProxy != null) {
            // Captures the context type from the proxy before it is destroyed, so the dumps traced
            // below report it.
            isWebGL = nativeViewProxy.isWebgl();
        }
        hasDestroy = true;
        if (canvasOptions.enableMemoryDump) {
            memoryInfo.recordBeforeDestroy();
        }
        this.fpsInfo.stop();
        // Surface teardown and its listener notifications happen before the proxy is destroyed and
        // before listeners are dropped, so listeners still receive the destroy events.
        handleSurfaceDestroy();
        if (nativeViewProxy != null) {
            nativeViewProxy.destroy();
        }
        listener = null;
        if (listenerList != null) {
            listenerList.clear();
        }
        vsyncScheduler.dispose();
        // Traces run before fpsInfo.reset so the trace sees the collected fps values.
        if (canvasDataTrace != null) {
            CanvasDumpInfo dumpInfo = this.dumpCanvasInfo();
            canvasDataTrace.tracePerfStarup(dumpInfo.startupInfo, dumpInfo);
            canvasDataTrace.tracePerfFps(dumpInfo.fpsInfo, dumpInfo);
        }
        this.fpsInfo.reset();
    }

    @Override
    public void finalize() {
        // Routes collection through destroy; exceptions from it are ignored so super.finalize
        // still runs.
        try {
            innerLog("finalize");
            destroy();
        } catch (Exception e) {
        } finally {
            try {
                super.finalize();
            } catch (Throwable throwable) {
            }
        }
    }

    private void handleSurfaceDestroy() {
        // Returning early when not ready lets both onSurfaceDestroyed and innerDestroy call this;
        // listeners hear destroy-start before the proxy releases the surface and destroyed after.
        if (!surfaceReady) {
            return;
        }
        dispatchSurfaceDestroyStart();
        nativeViewProxy.onSurfaceTextureDestroyed();
        if (surface != null) {
            surface = null;
        }
        surfaceReady = false;
        dispatchSurfaceDestroyEnd();
    }

    public void flushCommands() {
        nativeViewProxy.flushCommands();
    }

    public void swapBuffer() {
        // Swaps with an empty command string, so only the frame swap is requested.
        this.execCommandsAndSwap("");
    }

    public void execCommands(String commands, boolean hasImage, CanvasDrawFrameCallback callback) {
        innerExecCommands(commands, hasImage, false, callback);
    }

    public void execCommandsAndSwap(String commands) {
        execCommandsAndSwap(commands, false);
    }

    public void execCommandsAndSwap(String commands, boolean hasImage) {
        execCommandsAndSwap(commands, hasImage, null);
    }

    public void execCommandsAndSwap(String commands, boolean hasImage, CanvasDrawFrameCallback callback) {
        innerExecCommands(commands, hasImage, true, callback);
    }

    /**
     * The proxy call runs under surfaceLock, while the callback runs after the lock is released,
     * so callback work never holds it; a null callback is skipped.
     */
    private void innerExecCommands(String commands, boolean hasImage, boolean swap, CanvasDrawFrameCallback callback) {
        CanvasDrawFrameResult res;
        synchronized (surfaceLock) {
            if (swap) {
                res = nativeViewProxy.execCommandsAndSwap(commands, hasImage);
            } else {
                res = nativeViewProxy.execCommands(commands, hasImage);
            }
        }
        onDrawFrameFinish(res, callback);
    }

    private void onDrawFrameFinish(CanvasDrawFrameResult result, CanvasDrawFrameCallback callback) {
        if (callback != null) {
            callback.onDrawFrameFinished(result);
        }
    }

    /**
     * The single listener is notified first, then list entries in insertion order, skipping nulls.
     */
    public void notifyFrameUpdate() {
        if (listener != null) {
            listener.onFrameUpdated();
        }
        for (GCanvasListener listener : listenerList) {
            if (listener != null) {
                listener.onFrameUpdated();
            }
        }
    }

    public void preloadImages(Map<String, Bitmap> images) {
        // Images are preloaded under this canvas's session id.
        nativeViewProxy.preloadImages(getCanvasSessionId(), images);
    }

    public void bindImages(Map<String, Bitmap> images) {
        nativeViewProxy.bindImages(images);
    }

    public void bindImage(String imageId, Bitmap bitmap) {
        nativeViewProxy.bindImage(imageId, bitmap);
    }

    /**
     * Returns the scheduler's id for the request, which is the value cancelAnimationFrame expects.
     */
    public int requestAnimationFrame(long frameCallbackId) {
        return vsyncScheduler.requestAnimationFrame(frameCallbackId);
    }

    public void cancelAnimationFrame(int callbackId) {
        vsyncScheduler.cancelAnimationFrame(callbackId);
    }

    public void runAnimationFrameCallback(long frameTimeNanos) {
        if (nativeViewProxy != null) {
            nativeViewProxy.runCanvasAnimationFrame(frameTimeNanos);
        }
    }

    public void setCanvasDimension(int width, int height) {
        nativeViewProxy.setCanvasDimension(width, height);

    }

    public void postSetCanvasDimension(int width, int height) {
        nativeViewProxy.postSetCanvasDimension(width, height);
    }

    public void setCanvasWidth(int width) {
        nativeViewProxy.setCanvasWidth(width);
    }

    public void setCanvasHeight(int height) {
        nativeViewProxy.setCanvasHeight(height);
    }

    public boolean isAsyncRender() {
        return asyncRender;
    }

    //-----------------------------------------------------------------------------
    // public getters and setters
    //-----------------------------------------------------------------------------

    /**
     * Canvas 渲染的唯一标识
     */
    public String getCanvasId() {
        return canvasOptions.canvasId;
    }

    /**
     * Canvas 渲染唯一标识的前缀
     */
    public String getCanvasIdPrefix() {
        return canvasOptions.canvasIdPrefix;
    }


    public String getCanvasSessionId() {
        return canvasOptions.canvasSessionId;
    }

    /**
     * Width comes from the proxy, not from the surface size stored here.
     */
    public int getCanvasWidth() {
        return nativeViewProxy.getCanvasWidth();
    }

    public int getCanvasHeight() {
        return nativeViewProxy.getCanvasHeight();
    }

    public String toDataURL() {
        return "";
    }

    public String getLastFrameCommands() {
        return nativeViewProxy.getLastFrameCommands();
    }

    public GCanvas2DContext getCanvas2DContext() {
        return nativeViewProxy.getCanvas2DContext();
    }

    public Surface getSurface() {
        return surface;
    }

    public boolean isReady() {
        return surfaceReady;
    }

    public boolean isOffscreen() {
        return offscreen;
    }

    public Object getSurfaceLock() {
        return surfaceLock;
    }

    public void setCanvasDataTrace(CanvasDataTrace canvasDataTrace) {
        this.canvasDataTrace = canvasDataTrace;
    }

    public CanvasOptions getCanvasOptions() {
        return canvasOptions;
    }

    /**
     * Builds a fresh dump each call, but the startup, fps and memory entries reference the live
     * objects held here; canvasSize pairs the stored surface size with the proxy's canvas size.
     */
    public CanvasDumpInfo dumpCanvasInfo() {
        CanvasDumpInfo dumpInfo = new CanvasDumpInfo();
        dumpInfo.canvasDesc = new CanvasDesc(canvasOptions);
        dumpInfo.frameCount = frameCount;
        dumpInfo.contextType = isWebGL ? "webgl" : "2d";
        dumpInfo.canvasStatus = "";
        int canvasWidth = getCanvasWidth();
        int canvasHeight = getCanvasHeight();
        dumpInfo.canvasSize = new CanvasSize(surfaceWidth, surfaceHeight,
                canvasWidth, canvasHeight);
        dumpInfo.startupInfo = memoryStartup;
        dumpInfo.fpsInfo = fpsInfo;
        dumpInfo.memoryInfo = this.memoryInfo;
        return dumpInfo;
    }

    /**
     * 读取渲染View的信息。
     * 用于日志打点或统计信息
     */
    public String dumpNativeCanvasViewInfo() {
        return nativeViewProxy.dumpNativeCanvasInfo();
    }

    /**
     * Canvas 的 trace 标识
     */
    public String getTraceId() {
        return canvasOptions.traceId;
    }

    public GCanvasTextureView getCanvasView() {
        if (onscreenCanvasRef != null) {
            return onscreenCanvasRef.get();
        }
        return null;
    }

    //-----------------------------------------------------------------------------
    // private methods
    //-----------------------------------------------------------------------------

    private void dispatchSurfaceReady() {
        if (listener != null) {
            listener.onSurfaceAvailable();
        }
        for (GCanvasListener listener : listenerList) {
            if (listener != null) {
                listener.onSurfaceAvailable();
            }
        }
    }

    private void dispatchSurfaceChanged(int width, int height) {
        if (listener != null) {
            listener.onSurfaceSizeChanged(width, height);
        }
        for (GCanvasListener listener : listenerList) {
            if (listener != null) {
                listener.onSurfaceSizeChanged(width, height);
            }
        }
    }

    private void dispatchSurfaceDestroyStart() {
        if (listener != null) {
            listener.onSurfaceDestroyStart();
        }
        for (GCanvasListener listener : listenerList) {
            if (listener != null) {
                listener.onSurfaceDestroyStart();
            }
        }
    }

    private void dispatchSurfaceDestroyEnd() {
        if (listener != null) {
            listener.onSurfaceDestroyed();
        }
        for (GCanvasListener listener : listenerList) {
            if (listener != null) {
                listener.onSurfaceDestroyed();
            }
        }
    }

    private void saveSurfaceSize(int width, int height) {
        this.surfaceWidth = width;
        this.surfaceHeight = height;
    }

    @SuppressWarnings("unused")
    private boolean isValid() {
        return this.offscreen || this.surface != null;
    }

    private void innerLog(String msg) {
        CLog.i(String.format("GCanvasObject(%s) %s", getTraceId(), msg));
    }
}
