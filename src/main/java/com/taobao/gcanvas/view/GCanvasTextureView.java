/*
 * Hosts a GCanvasObject on a TextureView. The view's own SurfaceTexture callbacks create a Surface
 * and pass its lifecycle to the canvas, and an InnerRenderListener relays native canvas events
 * back through the *FromNative methods. When setupFrameUpdate can swap TextureView's private frame
 * listener for canvasPlaceholderFrameListener, native frame reports can drive redraws instead of
 * SurfaceTexture frames. A report sets canvasFrameWaitToDraw, and a posted runnable replays the
 * saved system listener or forces a layer update. onSurfaceTextureUpdated then clears the flag and
 * runs the optional update callback. initCanvas or setCanvasObject must run before the methods
 * that forward to the canvas.
 */
package com.taobao.gcanvas.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import com.alibaba.mobile.canvas.data.CanvasDumpInfo;
import com.alibaba.mobile.canvas.log.CLog;
import com.alibaba.mobile.canvas.misc.CanvasOptions;
import com.alibaba.mobile.canvas.misc.CanvasUtil;
import com.alibaba.mobile.canvas.view.CanvasCommonResult;
import com.alibaba.mobile.canvas.view.CanvasRenderListener;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * A canvas implemented as TextureView
 */
public class GCanvasTextureView extends TextureView
        implements TextureView.SurfaceTextureListener {

    /**
     * Reflected TextureView fields, static so one lookup serves every instance. A lookup that
     * found nothing stays null and is tried again by the next view's constructor.
     */
    private static Field fieldUpdateLayer;
    private static Field fieldUpdateListener;

    // TextureView.mUpdateLayer
    private final String KEY_UPDATE_LAYER = "mUpdateLayer";
    // TextureView.mUpdateListener
    private final String KEY_UPDATE_LISTENER = "mUpdateListener";

    /**
     * Kept so that a render listener set before any canvas exists is still handed to the canvas in
     * setCanvasObject.
     */
    private volatile CanvasRenderListener externalRenderListener;
    /**
     * Set once by setCanvasObject and reset to null by onCanvasDestroyedFromNative, after which
     * setCanvasObject accepts a new canvas.
     */
    private volatile GCanvasObject canvas;
    /**
     * Wraps the current SurfaceTexture; created in onSurfaceTextureAvailable, then released and
     * nulled in onSurfaceTextureDestroyed.
     */
    private Surface surface;

    /**
     * Run by canvasFrameUpdateFinishRunnable when a pending frame is consumed; with
     * autoClearStUpdateCallback true it fires once and is then dropped.
     */
    private volatile Runnable surfaceTextureUpdateCallback = null;
    private boolean autoClearStUpdateCallback = false;

    /**
     * Ends up true only when setupFrameUpdate replaced the system listener and the canvas options
     * enable TextureView canvas update. In that mode native frame reports, not SurfaceTexture
     * frames, trigger redraws.
     */
    public boolean useCanvasFrameUpdate = false;
    /**
     * True from the moment a frame is marked pending until canvasFrameUpdateFinishRunnable
     * consumes it; every write happens under canvasFrameLock.
     */
    private volatile boolean canvasFrameWaitToDraw;
    private final Object canvasFrameLock = new Object();


    /**
     * TextureView's own frame listener, saved when it is replaced so scheduleDrawCanvasFrame can
     * still forward frames to it.
     */
    private SurfaceTexture.OnFrameAvailableListener systemFrameListener;
    private SurfaceTexture.OnFrameAvailableListener canvasPlaceholderFrameListener;

    /**
     * Copied from the canvas options in afterInitCanvas; adds a postInvalidate after each layer
     * update.
     */
    private boolean postInvalidateAfterLayerUpdate;
    private String renderScene;
    private Runnable canvasFrameUpdateRunnable;
    private Runnable canvasFrameUpdateFinishRunnable;
    private String traceId;

    /**
     * Written by the SurfaceTexture callbacks and read by onCanvasFrameUpdatedFromNative, which
     * drops frames while no surface exists.
     */
    private volatile boolean isSurfaceAvailable;

    public GCanvasTextureView(Context context) {
        this(context, null);
    }

    public GCanvasTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if(context instanceof Activity){
        }
        initView();
    }

    private void initView() {
        // One id per view; it goes into the canvas params and prefixes every log line from
        // innerLog.
        traceId = CanvasUtil.generateTraceId();

		// A non-opaque TextureView lets content behind it show through transparent canvas pixels.
		setOpaque(false);
        setSurfaceTextureListener(this);
        // Resolves the private fields up front so setupFrameUpdate, reached later through
        // afterInitCanvas, and the layer writes can use them.
        initReflectGetField();


        //posted to the UI thread when native reports a new canvas frame
        canvasFrameUpdateRunnable = new Runnable() {
            @Override
            public void run() {
                // Checked again on the UI thread because the mode can change between the post and
                // the run.
                if (useCanvasFrameUpdate) {
                    scheduleDrawCanvasFrame();
                }
            }
        };

        //placeholder listener installed into TextureView in place of the system one
        canvasPlaceholderFrameListener = new SurfaceTexture.OnFrameAvailableListener() {
            @Override
            public void onFrameAvailable(SurfaceTexture surfaceTexture) {
                // When native reports drive redraws, SurfaceTexture frames are ignored here.
                // Otherwise each frame is marked pending and pushed through
                // scheduleDrawCanvasFrame at once.
                if (!useCanvasFrameUpdate) {
                    setCanvasFrameWaitToDraw(true);
                    scheduleDrawCanvasFrame();
                }
            }
        };

        //define the update callback
        canvasFrameUpdateFinishRunnable = new Runnable() {
            @Override
            public void run() {
                // The lock makes the check-and-clear atomic against scheduleDrawCanvasFrame and
                // setCanvasFrameWaitToDraw, so one pending frame runs the callback at most once.
                synchronized (canvasFrameLock) {
                    // With no frame pending, for example cancelFrameUpdate with nothing queued,
                    // the callback is not run.
                    if (!canvasFrameWaitToDraw) {
                        return;
                    }
                    canvasFrameWaitToDraw = false;
                    if (surfaceTextureUpdateCallback != null) {
                        surfaceTextureUpdateCallback.run();
                        if (autoClearStUpdateCallback) {
                            surfaceTextureUpdateCallback = null;
                        }
                    }
                }
            }
        };
    }


    /**
     * Simple init GCanvas view
     */
    public void initCanvas() {
        initCanvas(null);
    }

    /**
     * Simple initCanvas GCanvas view with params
     *
     * @param params canvas params
     */
    public void initCanvas(Map<String, Object> params) {
        // A null map is replaced. A caller's map is changed in place, gaining traceId and possibly
        // devicePixelRatio.
        if (params == null) {
            params = new HashMap<String, Object>();
        }
        // Overwrites any traceId the caller supplied, so the canvas and this view log under the
        // same id.
        params.put("traceId", traceId);

        if (!params.containsKey("devicePixelRatio")) {
            //if no user-defined pixelratio, we set as system default density
            params.put("devicePixelRatio",
                    CanvasUtil.queryDeviceDensity(getContext()));
        }

        // If a canvas is already set, setCanvasObject ignores this new object.
        GCanvasObject canvas = new GCanvasObject(getContext(), params);
        setCanvasObject(canvas);
    }

    /**
     * if you use customized {@link GCanvasObject}, call it after you set by {@link #setCanvasObject(GCanvasObject)}
     * if you use standard {@link GCanvasObject} usually called internally, after you call {@link #initCanvas(Map)}
     */
    public void afterInitCanvas() {
        // Does nothing while no canvas is set.
        if (canvas != null) {
            CanvasOptions canvasOptions = canvas.getCanvasOptions();
            renderScene = canvasOptions.renderScene;
            // The listener swap happens here, so it needs the canvas options and runs once per
            // accepted canvas.
            setupFrameUpdate(canvasOptions.enableTextureViewCanvasUpdate);
            postInvalidateAfterLayerUpdate = canvasOptions.postInvalidateAfterLayerUpdate;
        }
    }

    private void setupFrameUpdate(boolean updateDataFromWebGL) {
        boolean success = false;
        innerLog("try setupFrameUpdate");
        // Falls to the failure branch when the reflective lookup of the listener field failed.
        if (fieldUpdateListener != null) {
            try {
                fieldUpdateListener.setAccessible(true);
                // Reads TextureView's current listener so it can be restored or forwarded to
                // later.
                systemFrameListener = (SurfaceTexture.OnFrameAvailableListener) fieldUpdateListener.get(this);
                if (systemFrameListener == null) {
                    innerLog("setupFrameUpdate:fail,query systemUpdateListener null");
                } else {
                    success = true;
                    // From here on, SurfaceTexture frame notifications reach
                    // canvasPlaceholderFrameListener instead of TextureView's listener.
                    fieldUpdateListener.set(this, canvasPlaceholderFrameListener);
                    innerLog("setupFrameUpdate:success,override to canvas frame");
                }
            } catch (Exception e) {
                CLog.e("GCanvas", e);
                // Puts the saved listener back so TextureView keeps receiving frames after a
                // partial failure.
                try {
                    if (systemFrameListener != null) {
                        fieldUpdateListener.set(this, systemFrameListener);
                        innerLog("setupFrameUpdate:fail,rollback set update to systemUpdateListener");
                    }
                } catch (Exception e2) {
                    CLog.e("GCanvas", e);
                }
            }
        } else {
            innerLog("setupFrameUpdate=true:fail,fieldUpdateListener=null");
        }

        // Example: option true and swap succeeded gives true; option true but swap failed gives
        // false, so the canvas-driven path is never used without the swap.
        if (success) {
            useCanvasFrameUpdate = updateDataFromWebGL;
        } else {
            //when the system update listener can't be taken over, do not use this canvas update system
            useCanvasFrameUpdate = false;
        }
    }

    /**
     * Use a customized canvas object, usually unnecessary
     *
     * @param canvas {@link GCanvasObject}
     */
    public void setCanvasObject(GCanvasObject canvas) {
        // The first canvas wins; later calls are ignored until onCanvasDestroyedFromNative clears
        // the field.
        if (this.canvas != null) {
            return;
        }
        this.canvas = canvas;
        // The InnerRenderListener holds this view weakly and routes native events into the
        // *FromNative methods.
        this.canvas.addRenderListener(new InnerRenderListener(this));
        if (this.externalRenderListener != null) {
            this.canvas.setRenderListener(externalRenderListener);
        }
        this.canvas.setOnscreenViewWeakRef(this);
        // Reads the options and attempts the listener swap now that a canvas exists.
        afterInitCanvas();
    }


    /**
     * Like most forwarding methods below, this dereferences canvas directly. It throws
     * NullPointerException before initCanvas or setCanvasObject, or after
     * onCanvasDestroyedFromNative has cleared the field.
     */
    public void addListenerLegacy(GCanvasListener listener) {
        canvas.addListener(listener);
    }

    public void setListener(GCanvasListener listener) {
        canvas.setListener(listener);
    }


    public void setListenerLegacy(GCanvasViewListener listener) {
        // Wraps the view-style listener in an adapter so it can be registered as a
        // GCanvasListener.
        GCanvasListenerAdapter sl = new GCanvasListenerAdapter(listener);
        canvas.setListener(sl);
    }
	
    public void addListenerLegacy(GCanvasViewListener listener) {
        GCanvasListenerAdapter sl = new GCanvasListenerAdapter(listener);
        canvas.addListener(sl);
    }

    public void setRenderListener(CanvasRenderListener listener) {
        this.externalRenderListener = listener;
        // The listener is stored either way. It is forwarded now if a canvas exists, otherwise in
        // setCanvasObject.
        if (canvas != null) {
            canvas.setRenderListener(listener);
        }
    }

    /**
     * @return is canvas inited and canvas SurfaceTexture is ready?
     */
    public boolean isReady() {
        return canvas.isReady();
    }

    /**
     * Swap buffers with an empty command batch
     */
    public void requestSwapBuffer() {
    	// An empty command batch, so only a swap is requested.
    	execCommandAndSwap("");
    }

    public void initCanvasContext(boolean forceGL) {
        initCanvasContextType(forceGL);
    }


    public void initCanvasContextType(boolean forceGL) {
        canvas.useCanvasContextType(forceGL);
    }


    /**
     * Offer commands to render
     */
    public void execCommandAndSwap(String command) {
    	// Forwards with forceSwap false.
    	execCommandAndSwap(command, false);
    }

    /**
     * Offer commands to render, and decide should force swapBuffer with the commands
     * @param forceSwap force swap
     */
    public void execCommandAndSwap(String command, boolean forceSwap) {
    	canvas.execCommandsAndSwap(command, forceSwap);
    }

    /**
     * Get buffered recent frame commands
     */
    public String getLastFrameCommands() {
        return canvas.getLastFrameCommands();
    }

    /**
     * Set the render thread proxy
     */
    public void setRenderThreadProxy(RenderThreadProxy renderThreadProxy) {
        canvas.setRenderThreadProxy(renderThreadProxy);
    }
    
    @Override
    public void onWindowFocusChanged(final boolean hasWindowFocus) {
    	super.onWindowFocusChanged(hasWindowFocus);
		try {
			innerLog("onWindowFocusChanged:" + hasWindowFocus);
			if (hasWindowFocus) {
				// On regaining focus, re-reports the current visibility, which here only logs and
				// calls super.
				onVisibilityChanged(this, this.getVisibility());
			}
		} catch (Exception e) {
			CLog.w("GCanvas", e);
		}
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        innerLog("onVisibilityChanged:" + (visibility == View.VISIBLE ? "true" : "false"));
        super.onVisibilityChanged(changedView, visibility);
    }

    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        innerLog("onSizeChanged:" + w + ", " + h);
        if (null != getCanvasObject()) {
            // The resize runs while holding the canvas surface lock, so it cannot interleave with
            // other code that holds that lock.
            synchronized (getCanvasObject().getSurfaceLock()) {
                super.onSizeChanged(w, h, oldw, oldh);
            }
        } else {
            super.onSizeChanged(w, h, oldw, oldh);
        }
    }

    public Object getSurfaceLock() {
        if (null != getCanvasObject()) {
            return getCanvasObject().getSurfaceLock();
        }
        // Null when no canvas is set; callers that synchronize on the result must handle that.
        return null;
    }

    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
    	isSurfaceAvailable = true;
        // Clears a frame left pending from an earlier surface: mUpdateLayer is reset and a waiting
        // callback runs.
        this.cancelFrameUpdate();

        // One Surface per SurfaceTexture lifetime; a repeated call keeps the old Surface and does
        // not notify the canvas again.
        if (this.surface == null) {
            this.surface = new Surface(surface);
            innerLog("createSurface from SurfaceTexture:" + this.surface);
            // If no canvas is set yet, the Surface is created but the canvas is not told here.
            if(canvas!= null){
                canvas.onSurfaceAvailable(this.surface, width, height);
            }
        } else {
            innerLog("onSurfaceAvailable again, but surface already inited,maybe wrong? " + this.surface);
        }

    }

    @SuppressLint("DefaultLocale")
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    	isSurfaceAvailable = true;
        // A resize also drops any pending frame; the canvas gets the existing Surface with the new
        // size.
        this.cancelFrameUpdate();
        if (canvas != null) {
            canvas.onSurfaceSizeChanged(this.surface, width, height);
        }
    }

    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
    	isSurfaceAvailable = false;
        // Drops a queued canvasFrameUpdateRunnable so it cannot redraw a surface that is going
        // away.
        if (useCanvasFrameUpdate) {
            removeCallbacks(canvasFrameUpdateRunnable);
        }
        // Consumes any pending frame so its callback still fires and the flag resets before
        // teardown.
        canvasFrameUpdateFinishRunnable.run();
        if (canvas != null) {
            // The canvas is notified with the old Surface before that Surface is released.
            canvas.onSurfaceDestroyed(this.surface);
        }
        if(this.surface!= null && this.surface.isValid()){
        	this.surface.release();
        }
        this.surface = null;
        // Returning true tells TextureView to release the SurfaceTexture itself.
        return true;
    }

    /**
     * set a callback to run once a pending canvas frame has been drawn
     * @param surfaceTextureUpdateCallback callback
     * @param autoClearStUpdateCallback should callback executed and set to null automatically
     */
    public void setSurfaceTextureUpdateCallback(Runnable surfaceTextureUpdateCallback, boolean autoClearStUpdateCallback) {
        // Replaces any earlier callback; canvasFrameUpdateFinishRunnable reads both fields under
        // canvasFrameLock.
        this.surfaceTextureUpdateCallback = surfaceTextureUpdateCallback;
        this.autoClearStUpdateCallback = autoClearStUpdateCallback;
    }

    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        // Posted rather than run inline, so the pending flag is cleared later on the view's
        // message queue.
        post(canvasFrameUpdateFinishRunnable);
        if(postInvalidateAfterLayerUpdate){
            postInvalidate();
        }
    }

    /**
     * destroy this Surface
     */
    public void destroy() {
        // Detaches the listener first so surface callbacks arriving after this no longer reach the
        // canvas.
        setSurfaceTextureListener(null);
        canvas.destroy();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        innerLog("onAttachedToWindow");
    }

    @Override
    public void onDetachedFromWindow() {
        // Clears the forced layer update before detaching so it does not carry over to a later
        // attach.
        hackCancelLayerUpdate();
        super.onDetachedFromWindow();
        innerLog("onDetachedFromWindow");
    }

    /**
     * Simple preload images with Bitmaps
     * @param imageMap images by key
     */
    public void preloadImages(Map<String, Bitmap> imageMap) {
        canvas.preloadImages(imageMap);
    }

    /**
     * Bind images with Bitmaps
     */
    public void bindImages(Map<String, Bitmap> imageMap) {
        canvas.bindImages(imageMap);
    }

    /**
     * Bind an image with a Bitmap under the given file path
     */
    public void bindImage(String filePath, Bitmap bitmap) {
        canvas.bindImage(filePath, bitmap);
    }

    /**
     * Set the width/height of the content(width/height can differ from the View's width/height)
     * @param width width
     * @param height height
     */
    public void setCanvasDimension(int width, int height) {
        canvas.setCanvasDimension(width, height);
    }

    public void setCanvasWidth(int width) {
        canvas.setCanvasWidth(width);
    }

    public void setCanvasHeight(int height) {
        canvas.setCanvasHeight(height);
    }

    /**
     * Instance id
     */
    public String getCanvasId() {
        return canvas.getCanvasId();
    }

    /**
     * Instance id prefix
     */
    public String getCanvasIdPrefix() {
        return canvas.getCanvasIdPrefix();
    }
    
    public String getCanvasSessionId() {
        return canvas.getCanvasSessionId();
    }

    /**
     * get the canvas's content width
     */
    public int getCanvasWidth() {
        return canvas.getCanvasWidth();
    }

    /**
     * get the canvas's content height
     */
    public int getCanvasHeight() {
        return canvas.getCanvasHeight();
    }

    /**
     * get the created GCanvas2DContext
     * @return GCanvas2DContext
     */
    public GCanvas2DContext getCanvas2DContext() {
        return canvas.getCanvas2DContext();
    }

    public GCanvasObject getCanvasObject() {
        return canvas;
    }

    /**
     * Self Help Debug info
     */
    public CanvasDumpInfo dumpCanvasInfo() {
        if (canvas != null) {
            return canvas.dumpCanvasInfo();
        }

        return null;
    }

    /**
     * Each lookup runs only while its cached field is still null.
     */
    private void initReflectGetField() {
        try {
            if (null == fieldUpdateLayer) {
                fieldUpdateLayer = queryFieldByName(KEY_UPDATE_LAYER);
            }

            if (null == fieldUpdateListener) {
                fieldUpdateListener = queryFieldByName(KEY_UPDATE_LISTENER);
            }
        } catch (Exception e) {
            CLog.e("GCanvas", e);
        }
    }

    private Field queryFieldByName(String fieldName) {
        Field targetField = null;
        try {
            Field[] fields = null;
            // Below API 28 getDeclaredFields is called directly; from 28 it is invoked through a
            // reflected Method of Class. Either way a missing field or any exception yields null.
            if (Build.VERSION.SDK_INT < 28) {
                fields = TextureView.class.getDeclaredFields();
                targetField = CanvasUtil.reflectGetFieldByName(fields, fieldName);
            } else {
                Method method = Class.class.getDeclaredMethod("getDeclaredFields");
                Object objFields = method.invoke(TextureView.class);
                if (objFields instanceof Field[]) {
                    fields = (Field[]) objFields;
                    targetField = CanvasUtil.reflectGetFieldByName(fields, fieldName);
                }
            }
        } catch (Exception e) {
            CLog.e("GCanvas", e);
        }

        return targetField;
    }

    private void hackUpdateLayer() {
        hackInnerUpdateLayer(true);
    }

    private void hackCancelLayerUpdate() {
        hackInnerUpdateLayer(false);
    }

    /**
     * Writes canvasUpdate into TextureView's field named by KEY_UPDATE_LAYER; true is paired with
     * invalidate in scheduleDrawCanvasFrame, false clears it.
     */
    private void hackInnerUpdateLayer(boolean canvasUpdate) {
        try {
            if (null != fieldUpdateLayer) {
                fieldUpdateLayer.setAccessible(true);
                fieldUpdateLayer.set(this, canvasUpdate);
            } else {
                innerLog("hackUpdateLayer:fail,mUpdateLayer not exist");
            }
        } catch (Exception e) {
            CLog.e("GCanvas", e);
        }
    }


    private void scheduleDrawCanvasFrame() {
        synchronized (canvasFrameLock) {
            // Does nothing when no frame is pending, so a repeated post of the runnable causes no
            // extra redraw.
            if (canvasFrameWaitToDraw) {
                if (systemFrameListener != null) {
                    // Replays the saved system listener so TextureView handles the frame as if the
                    // SurfaceTexture had reported it.
                    systemFrameListener.onFrameAvailable(getSurfaceTexture());
                } else {
                    // Without a saved listener, forces the layer update flag and requests a redraw
                    // instead.
                    hackUpdateLayer();
                    invalidate();
                }
            }
        }
    }


    /**
     * Static and weakly referencing the view, so native callbacks do not keep a discarded view
     * reachable; once the view is collected, events are dropped.
     */
    public static class InnerRenderListener extends CanvasRenderListener {

        private WeakReference<GCanvasTextureView> ref;

        public InnerRenderListener(GCanvasTextureView view) {
            this.ref = new WeakReference<GCanvasTextureView>(view);
        }

        @Override
        public void onCanvasInit(CanvasCommonResult result) {
            if (ref != null && ref.get() != null) {
                ref.get().onCanvasInitedFromNative();
            }
        }

        @Override
        public void onCanvasSurfaceAvailable(CanvasCommonResult result) {
            if (ref != null && ref.get() != null) {
                ref.get().onCanvasSurfaceAvailableFromNative(result);
            }
        }

        @Override
        public void onCanvasSurfaceSizeChanged(int width, int height, CanvasCommonResult result) {
            if (ref != null && ref.get() != null) {
                ref.get().onCanvasSurfaceSizeChangedFromNative(width, height, result);
            }
        }

        @Override
        public void onCanvasSurfaceDestroyed(CanvasCommonResult result) {
            if (ref != null && ref.get() != null) {
                ref.get().onCanvasSurfaceDestroyedFromNative(result);
            }
        }

        @Override
        public void onCanvasDestroyed(CanvasCommonResult result) {
            // After forwarding, the reference is cleared, so any event that arrives after
            // destruction is ignored.
            if (ref != null) {
                if (ref.get() != null) {
                    ref.get().onCanvasDestroyedFromNative(result);
                }
                ref.clear();
                ref = null;
            }
        }

        @Override
        public void onCanvasFrameUpdate(CanvasCommonResult result) {
            if (ref != null && ref.get() != null) {
                ref.get().onCanvasFrameUpdatedFromNative(result);
            }
        }

    }

    public void onCanvasInitedFromNative() {
        if (canvas != null) {
            canvas.onCanvasInited();
        }
    }

    public void onCanvasSurfaceAvailableFromNative(CanvasCommonResult result) {
        if (canvas != null) {
            canvas.onCanvasSurfaceAvailable(result);
        }
    }

    public void onCanvasSurfaceSizeChangedFromNative(int width, int height, CanvasCommonResult result) {
        if (canvas != null) {
            canvas.onCanvasSurfaceSizeChanged(width, height, result);
        }
    }

    public void onCanvasSurfaceDestroyedFromNative(CanvasCommonResult result) {
        if (canvas != null) {
            canvas.onCanvasSurfaceDestroyed(result);
        }
    }

    public void onCanvasFrameUpdatedFromNative(CanvasCommonResult result) {
    	
    	//ignore frame updates while no surface is available
		if (!isSurfaceAvailable) {
			return;
		}
    	
        if (useCanvasFrameUpdate) {
            // The flag is set before the post so the runnable finds the frame pending.
            setCanvasFrameWaitToDraw(true);
            post(canvasFrameUpdateRunnable);
        }
        if (canvas != null) {
            // The canvas is told of every frame that arrives while a surface exists, whichever
            // redraw mode is active.
            canvas.onCanvasFrameUpdated();
        }
    }

    private void cancelFrameUpdate() {
        //cancel hackupdate, and run updateFinish manually, so a pending frame does not block later updates
        hackCancelLayerUpdate();
        canvasFrameUpdateFinishRunnable.run();
    }

    public void setCanvasFrameWaitToDraw(boolean canvasFrameWaitToDraw) {
        synchronized (canvasFrameLock) {
            this.canvasFrameWaitToDraw = canvasFrameWaitToDraw;
        }
    }

    public boolean isCanvasFrameWaitToDraw() {
        synchronized (canvasFrameLock) {
            return canvasFrameWaitToDraw;
        }
    }

    /**
     * Reads without taking canvasFrameLock; suits callers already holding the lock from
     * getCanvasFrameLock.
     */
    public boolean isCanvasFrameWaitToDrawLocked() {
        return canvasFrameWaitToDraw;
    }

    public void onCanvasDestroyedFromNative(CanvasCommonResult result) {
        if (canvas != null) {
            canvas.onCanvasDestroyed(result);
        }
        // Nulled so setCanvasObject accepts a new canvas; forwarding methods throw until then.
        canvas = null;
    }

    public Object getCanvasFrameLock()
    {
    	return canvasFrameLock;
    }
    
    public String getTraceId()
    {
    	return traceId;
    }
    
    public String getRenderScene() {
        return renderScene;
    }

    private void innerLog(String message){
        // Output reads as GCanvasTextureView(<traceId>):<message>.
        CLog.i(String.format("GCanvasTextureView(%s):%s", this.getTraceId(), message));
    }
}
