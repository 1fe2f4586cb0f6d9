/*
 * Wraps one native canvas view, identified by a handle from nCreateNativeView, and forwards
 * drawing, image binding, sizing and surface events to static native methods keyed by that handle.
 * Most public methods check for a zero handle first and then do nothing or return a neutral value
 * (false, 0, "" or an invalid-canvas result). Drawing commands are either passed in or drained
 * from the attached GCanvas2DContext, recorded as the last frame, and the native reply string is
 * parsed into a CanvasDrawFrameResult. Native render events come back through InnerRenderListener,
 * which holds the proxy weakly and fans each event out under one lock to a single primary listener
 * and then to a list of extra listeners. destroy() posts teardown to the UI thread, which detaches
 * the context, frees the native view and zeroes the handle.
 */
package com.taobao.gcanvas.view;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Surface;

import com.alibaba.mobile.canvas.log.CLog;
import com.alibaba.mobile.canvas.misc.CanvasOptions;
import com.alibaba.mobile.canvas.misc.CanvasUtil;
import com.alibaba.mobile.canvas.view.CanvasCommonResult;
import com.alibaba.mobile.canvas.view.CanvasDrawFrameResult;
import com.alibaba.mobile.canvas.view.CanvasRenderListener;
import com.taobao.gcanvas.misc.CanvasImageResource;
import com.taobao.gcanvas.misc.CanvasSessionResourceHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Information: canvas native proxy
 */
public class GCanvasNativeProxy {

    /**
     * Pointer of the native view instance
     */
    private long             mNativeViewHandle = 0L;

    /**
     * CanvasRenderListener
     */
    private CanvasRenderListener renderListener;

    /**
     * Additional render listeners
     */
    private List<CanvasRenderListener> renderListeners;

    /**
     * SyncHelper
     */
    private final Object lock = new Object();

    /**
     * For record last frame render commands, notice: no thread safe
     */
    private String lastFrameCommands;

    /**
     * GCanvas2dContext
     */
    private GCanvas2DContext mCanvas2DContext;


    /**
     * The handle is assigned before initInnerRenderListener runs, because that method registers
     * the callback only when the handle is non-zero. A zero handle means no native view, and most
     * methods then skip native calls. The listener list is still created, so add and remove work
     * even then.
     */
    public GCanvasNativeProxy(CanvasOptions options) {
        mNativeViewHandle = nCreateNativeView(CanvasOptions.toStringArray(options));
        initInnerRenderListener();
        mCanvas2DContext = new GCanvas2DContext(this);
    }

    /**
     * CopyOnWriteArrayList lets a listener add or remove listeners from inside a callback. The
     * dispatch loops iterate a snapshot, and the lock is reentrant for the same thread.
     */
    private void initInnerRenderListener() {
        this.renderListeners = new CopyOnWriteArrayList<CanvasRenderListener>();
        if (this.mNativeViewHandle != 0) {
            // The native side gets an InnerRenderListener rather than the proxy itself. Its weak
            // reference keeps this registration from holding the proxy in memory.
            nSetRenderListener(this.mNativeViewHandle, new InnerRenderListener(this));
        }
    }

    public void setRenderThreadProxy(RenderThreadProxy proxy) {
        if (mNativeViewHandle == 0L) {
            return;
        }
        nSetRenderThreadProxy(mNativeViewHandle, proxy);
    }

    public void useCanvasContextTypeIfNot(boolean isWebgl) {
        if (mNativeViewHandle == 0L) {
            return;
        }
        nSetCanvasContextType(mNativeViewHandle, isWebgl);
    }

    public void setCanvasHolder(GCanvasObject canvasObj) {
        if (mNativeViewHandle == 0L) {
            return;
        }
        nSetCanvasHolder(mNativeViewHandle, new GCanvasObjectHolder(canvasObj));
    }

    public boolean hasSetCanvasContextType() {
        if (mNativeViewHandle == 0L) {
            return false;
        }
        return nHasSetCanvasContextType(mNativeViewHandle);
    }

    /**
     * @param sessionId session to be loaded.
     * @param imageResources image resources map: url <-> bitmap
     */
    public void preloadImages(String sessionId, Map<String, Bitmap> imageResources) {
        // A null or empty map stores nothing. sessionId is passed through unchecked.
        if (imageResources == null || imageResources.isEmpty()) {
            return;
        }

        // Pairs each url key with its bitmap. Null bitmap values are not filtered here.
        List<CanvasImageResource> tmp = new ArrayList<CanvasImageResource>();
        for (String url : imageResources.keySet()) {
            Bitmap bitmap = imageResources.get(url);
            tmp.add(new CanvasImageResource(url, bitmap));
        }

        CanvasSessionResourceHelper.putImages(sessionId, tmp);
    }

    /**
     * @param imageResources cached image resources to bind
     */
    public void bindImages(Map<String, Bitmap> imageResources) {
        // Per-image results are discarded. An entry with an empty url or a null bitmap is skipped
        // inside bindImage.
        if (imageResources == null || imageResources.isEmpty()) {
            return;
        }

        for (String url : imageResources.keySet()) {
            bindImage(url, imageResources.get(url));
        }
    }

    /**
     * @param url url
     * @param bitmap image
     * @return bind image successes or failed
     */
    public boolean bindImage(String url, Bitmap bitmap) {
        if (TextUtils.isEmpty(url) || bitmap == null) {
            return false;
        }

        if (mNativeViewHandle == 0L) {
            return false;
        }

        // Success is judged only by whether the native call returned a non-empty string.
        return !TextUtils.isEmpty(innerBindImage(url, bitmap));
    }

    /**
     * Binds with an empty url and returns the native string as is. It returns "" when there is no
     * native view or no bitmap.
     */
    public String bindImage(Bitmap bitmap) {
        if (mNativeViewHandle == 0L) {
            return "";
        }
        if (bitmap == null) {
            return "";
        }

        return innerBindImage("", bitmap);
    }

    private String innerBindImage(String url, Bitmap bitmap) {
        return nBindImage(mNativeViewHandle, url, bitmap);
    }

    /**
     * The empty string makes internalExecCommands drain the 2D context's pending commands, and
     * swap is false.
     */
    public void flushCommands() {
        this.internalExecCommands("", false);
    }

    public CanvasDrawFrameResult execCommands(String commands, boolean textChange) {
        return internalExecCommands(commands, textChange, false);
    }

    public CanvasDrawFrameResult execCommandsAndSwap(String commands) {
        return execCommandsAndSwap(commands, false);
    }

    public CanvasDrawFrameResult execCommandsAndSwap(String commands, boolean textChange) {
        return internalExecCommands(commands, textChange, true);
    }

    private CanvasDrawFrameResult internalExecCommands(String commands, boolean swap) {
        return internalExecCommands(commands, false, swap);
    }

    /**
     * All command paths meet here; textChange and swap go to native unchanged.
     */
    private CanvasDrawFrameResult internalExecCommands(String commands, boolean textChange, boolean swap) {
        if (mNativeViewHandle == 0L) {
            return CanvasDrawFrameResult.makeInvalidGCanvas();
        }
        // Null or empty input is replaced by the commands buffered in the 2D context. For example,
        // flushCommands("") sends whatever the context has collected since the last drain.
        if (TextUtils.isEmpty(commands)) {
            commands = mCanvas2DContext.getAndFlushCommand();
        }

        // Records the string actually sent, including one drained from the context.
        lastFrameCommands = commands;
        String result = nExecCanvasCommands(mNativeViewHandle, commands, textChange, swap);
        return CanvasDrawFrameResult.fromDrawResult(result);
    }

    /**
     * Null is ignored, and a listener already in the list is not added twice. The lock makes the
     * contains-then-add step atomic against other add and remove calls.
     */
    public void addRenderListener(CanvasRenderListener listener) {
        if (listener == null) {
            return;
        }

        synchronized (lock) {
            if (!this.renderListeners.contains(listener)) {
                this.renderListeners.add(listener);
            }
        }
    }

    public void removeRenderListener(CanvasRenderListener listener) {
        if (listener == null) {
            return;
        }

        synchronized (lock) {
            this.renderListeners.remove(listener);
        }
    }

    /**
     * Sets the single primary listener, replacing any earlier one; null clears it. It is kept
     * apart from the list used by addRenderListener.
     */
    public void setRenderListener(CanvasRenderListener listener) {
        synchronized (lock) {
            this.renderListener = listener;
        }
    }

    public String getLastFrameCommands() {
        return lastFrameCommands;
    }

    /**
     * ++++++++++++++++++++++++++++++++++++++++++++++++
     * Internal call which reported by native callback
     * ++++++++++++++++++++++++++++++++++++++++++++++++
     */
    public void dispatchCanvasInit(CanvasCommonResult result) {
        // The primary listener is notified first, then the added listeners in insertion order.
        // Callbacks run while the lock is held, so a call to add, remove or set a listener from
        // another thread waits until dispatch finishes.
        synchronized (lock) {
            if (this.renderListener != null) {
                this.renderListener.onCanvasInit(result);
            }
            for (CanvasRenderListener l : this.renderListeners) {
                l.onCanvasInit(result);
            }
        }
    }

    public void dispatchCanvasSurfaceAvailable(CanvasCommonResult result) {
        synchronized (lock) {
            if (this.renderListener != null) {
                this.renderListener.onCanvasSurfaceAvailable(result);
            }
            for (CanvasRenderListener l : this.renderListeners) {
                l.onCanvasSurfaceAvailable(result);
            }
        }
    }

    public void dispatchCanvasSurfaceSizeChanged(int width, int height, CanvasCommonResult result) {
        synchronized (lock) {
            if (this.renderListener != null) {
                this.renderListener.onCanvasSurfaceSizeChanged(width, height, result);
            }
            for (CanvasRenderListener l : this.renderListeners) {
                l.onCanvasSurfaceSizeChanged(width, height, result);
            }
        }
    }

    public void dispatchCanvasSurfaceDestroyed(CanvasCommonResult result) {
        synchronized (lock) {
            if (this.renderListener != null) {
                this.renderListener.onCanvasSurfaceDestroyed(result);
            }
            for (CanvasRenderListener l : this.renderListeners) {
                l.onCanvasSurfaceDestroyed(result);
            }
        }
    }

    public void dispatchCanvasDestroyed(CanvasCommonResult result) {
        // After notifying everyone, the list is cleared so destroyed is the last event those
        // listeners receive.
        synchronized (lock) {
            if (this.renderListener != null) {
                this.renderListener.onCanvasDestroyed(result);
            }
            for (CanvasRenderListener l : this.renderListeners) {
                l.onCanvasDestroyed(result);
            }
            this.renderListeners.clear();
        }

        // The primary listener is dropped after the lock is released.
        this.renderListener = null;
    }

    public void dispatchFrameUpdate(CanvasCommonResult result) {
        synchronized (lock) {
            if (this.renderListener != null) {
                this.renderListener.onCanvasFrameUpdate(result);
            }
            for (CanvasRenderListener l : this.renderListeners) {
                l.onCanvasFrameUpdate(result);
            }
        }
    }

    /**
     * Only forwards the surface to native. The resulting surface-available event, if any, returns
     * through InnerRenderListener to dispatchCanvasSurfaceAvailable.
     */
    public void onSurfaceTextureAvailable(Surface surface) {
        if (mNativeViewHandle == 0L) {
            return;
        }

        nSurfaceCreated(mNativeViewHandle, surface);
    }

    public void onSurfaceTextureSizeChanged(int width, int height) {
        if (mNativeViewHandle == 0L) {
            return;
        }

        nSurfaceChanged(mNativeViewHandle, width, height);
    }

    public void onSurfaceTextureDestroyed() {
        if (mNativeViewHandle == 0L) {
            return;
        }

        nSurfaceDestroyed(mNativeViewHandle);
    }

    public void setCanvasDimension(int w, int h) {
        updateCanvasDimension(w, h);
    }

    /**
     * Uses a separate native entry point from setCanvasDimension. Both are skipped when the handle
     * is zero.
     */
    public void postSetCanvasDimension(final int w, final int h) {
        if (mNativeViewHandle == 0L) {
            return;
        }

        nPostSetCanvasDimension(mNativeViewHandle, w, h);
    }

    public void setCanvasWidth(int w) {
        // Native receives -1 for the height, which this call does not set; setCanvasHeight does
        // the same for the width.
        updateCanvasDimension(w, -1);
    }

    public void setCanvasHeight(int h) {
        updateCanvasDimension(-1, h);
    }

    public int getCanvasWidth() {
        // Without a native view the width reads as 0; getCanvasHeight behaves the same way.
        if (mNativeViewHandle == 0L) {
            return 0;
        }

        return nGetCanvasWidth(mNativeViewHandle);
    }

    public int getCanvasHeight() {
        if (mNativeViewHandle == 0L) {
            return 0;
        }

        return nGetCanvasHeight(mNativeViewHandle);
    }

    public String dumpNativeCanvasInfo() {
        if (mNativeViewHandle == 0L) {
            return "";
        }

        return nDumpInfo(mNativeViewHandle);
    }

    public GCanvas2DContext getCanvas2DContext() {
        return mCanvas2DContext;
    }

    /**
     * Shared by setCanvasDimension, setCanvasWidth and setCanvasHeight, so the zero-handle check
     * lives in one place.
     */
    private void updateCanvasDimension(int w, int h) {
        if (mNativeViewHandle == 0L) {
            return;
        }

        nSetCanvasDimension(mNativeViewHandle, w, h);
    }

    /**
     * Unlike most methods here, this one, runCanvasAnimationFrame and isWebgl call native without
     * a zero-handle check.
     */
    public boolean isCanvasContextSet() {
        return nIsCanvasContextTypeSet(mNativeViewHandle);
    }

    public void runCanvasAnimationFrame(long time) {
        nRunCanvasAnimationFrame(mNativeViewHandle, time);
    }

    /**==============================================
     * INNER CallBack
     *===============================================*/
    public static class InnerRenderListener extends CanvasRenderListener {

        // WeakReference to prevent memory leak
        private WeakReference<GCanvasNativeProxy> ref;

        /**
         * Only a weak reference to the owner is kept. Once the proxy is collected, callbacks are
         * silently dropped.
         */
        public InnerRenderListener(GCanvasNativeProxy owner) {
            ref = new WeakReference<GCanvasNativeProxy>(owner);
        }

        @Override
        public void onCanvasInit(CanvasCommonResult result) {
            if (ref != null && ref.get() != null) {
                ref.get().dispatchCanvasInit(result);
            }
        }

        @Override
        public void onCanvasSurfaceAvailable(CanvasCommonResult result) {
            if (ref != null && ref.get() != null) {
                ref.get().dispatchCanvasSurfaceAvailable(result);
            }
        }

        @Override
        public void onCanvasSurfaceSizeChanged(int width, int height, CanvasCommonResult result) {
            if (ref != null && ref.get() != null) {
                ref.get().dispatchCanvasSurfaceSizeChanged(width, height, result);
            }
        }

        @Override
        public void onCanvasSurfaceDestroyed(CanvasCommonResult result) {
            if (ref != null && ref.get() != null) {
                ref.get().dispatchCanvasSurfaceDestroyed(result);
            }
        }

        @Override
        public void onCanvasDestroyed(CanvasCommonResult result) {
            // The destroy event is still delivered if the owner is alive. The reference is then
            // cleared and set to null, so every later callback on this instance is ignored.
            if (ref != null) {
                if (ref.get() != null) {
                    ref.get().dispatchCanvasDestroyed(result);
                }
                ref.clear();
                ref = null;
            }
        }

        @Override
        public void onCanvasFrameUpdate(CanvasCommonResult result) {
            if (ref != null && ref.get() != null) {
                ref.get().dispatchFrameUpdate(result);
            }
        }
    }

    /**
     * Reads 0 after destroy has run on the UI thread.
     */
    public long getNativeHandle() {
        return mNativeViewHandle;
    }

    /**
     * Returns at once. The actual teardown runs later on the UI thread through
     * CanvasUtil.runOnUiThread, so the handle may still be non-zero right after this call.
     */
    public void destroy() {
        CanvasUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                innerDestroy();
            }
        });
    }

    private void innerDestroy() {
        try {
            // The zeroed handle makes a second destroy a no-op.
            if (mNativeViewHandle == 0L) {
                return;
            }
            CLog.i("GCanvasNativeProxy destroy:" + this.toString());
            // The 2D context is detached before the native view it draws into is freed.
            mCanvas2DContext.detach();
            nDestroyNativeView(mNativeViewHandle);
            // Zeroing the handle turns the guarded methods into no-ops from here on.
            // lastFrameCommands is reset to "" rather than null.
            mNativeViewHandle = 0L;
            lastFrameCommands = "";
        }catch (Exception e) {
            CLog.w("GCanvas", e);
        }
    }

    public boolean isWebgl() {
        return nIsWebgl(mNativeViewHandle);
    }

    /**
     * Options arrive already flattened by CanvasOptions.toStringArray in the constructor.
     */
    private static native long nCreateNativeView(String[] options);

    private static native void nDestroyNativeView(long mNativeViewHandle);

    private static native String nBindImage(long mNativeViewHandle, String imageUrl, Bitmap bitmap);

    private static native void nSetRenderThreadProxy(long mNativeViewHandle, RenderThreadProxy proxy);

    private static native void nSetCanvasContextType(long mNativeViewHandle, boolean isWebglContext);

    private static native void nSetCanvasHolder(long mNativeViewHandle, GCanvasObjectHolder canvasObjectHolder);

    private static native boolean nHasSetCanvasContextType(long mNativeViewHandle);

    /**
     * The flags come straight from execCommands or execCommandsAndSwap. The returned string is
     * parsed by CanvasDrawFrameResult.fromDrawResult.
     */
    private static native String nExecCanvasCommands(long mNativeViewHandle, String cmds,
                                                     boolean textHasChanged, boolean swapBuffer);

    /**
     * Receives the InnerRenderListener created in initInnerRenderListener, the only caller.
     */
    private static native void nSetRenderListener(long mNativeViewHandle, CanvasRenderListener listener);

    private static native void nSetCanvasDimension(long mNativeViewHandle, int w, int h);

    private static native void nPostSetCanvasDimension(long mNativeViewHandle, int w, int h);

    private static native int nGetCanvasWidth(long mNativeViewHandle);

    private static native int nGetCanvasHeight(long mNativeViewHandle);

    private static native String nDumpInfo(long mNativeViewHandle);

    private static native boolean nIsCanvasContextTypeSet(long mNativeViewHandle);

    private static native void nRunCanvasAnimationFrame(long mNativeViewHandle, long time);

    private static native boolean nIsWebgl(long mNativeViewHandle);

    /*surface related methods*/

    private static native void nSurfaceCreated(long mNativeViewHandle, Surface surface);

    /**
     * Called from onSurfaceTextureSizeChanged with the new surface width and height.
     */
    private static native void nSurfaceChanged(long mNativeViewHandle, int w, int h);

    private static native void nSurfaceDestroyed(long mNativeViewHandle);


}
