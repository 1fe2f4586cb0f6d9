/*
 * A FrameLayout that hides which render view is in use. On creation it adds a full-size
 * placeholder ImageView, then adds the view from createCanvasRender on top and hands it the
 * placeholder. Every ICanvasRender call is forwarded to that render view, and both initCanvas
 * overloads also invoke the afterInitCanvas hook. An override of createCanvasRender must still
 * return a CanvasNativeView, because setCanvasView casts it through getCanvasView.
 */
package com.alibaba.mobile.canvas.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.taobao.gcanvas.view.GCanvasObject;

import java.util.Map;

/**
 * 代理serfaceview或者textureview，外层控制surface类型，同时渲染view预留占位image 外层使用者不需要关注view创建及surface的类型
 *
 */
public class CanvasContainerView extends FrameLayout implements ICanvasRender {

    /**
     * The placeholder is added first, so it sits beneath the render view in drawing order. It
     * starts as GONE and is passed to the render view through setPlaceHolder.
     */
    public ImageView placeHolder;
    public ICanvasRender canvasRender;

    public CanvasNativeView canvasView;

    public CanvasContainerView(Context context) {
        this(context, null);
    }

    public CanvasContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        onCreate();
    }

    /**
     * This runs from the constructor, so a subclass's createCanvasRender override executes before
     * that subclass's own fields are initialized.
     */
    public final void onCreate() {
        placeHolder = new ImageView(getContext());
        placeHolder.setVisibility(View.GONE);
        addView(placeHolder, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        setCanvasView(createCanvasRender());
    }

    public void setCanvasView(ICanvasRender canvasRender) {
        if (canvasRender instanceof View) {
            // A child count above one means a render view is already attached beside the
            // placeholder, so a second one is ignored and the fields keep the first.
            if (this.getChildCount() > 1) {
                return;
            }
            addView((View) canvasRender, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        } else {
            // Anything that is not a View is ignored, and canvasRender stays unchanged.
            return;
        }

        // This is reached only after the view is attached, so canvasRender and canvasView refer to
        // the child being displayed.
        canvasRender.setPlaceHolder(placeHolder);
        this.canvasRender = canvasRender;
        this.canvasView = getCanvasView();
    }

    public ICanvasRender createCanvasRender() {
        return new CanvasNativeView(getContext());
    }

    public CanvasNativeView getCanvasView() {
        return (CanvasNativeView) canvasRender;
    }

    @Override
    public void initCanvas() {
        canvasRender.initCanvas();
        afterInitCanvas();
    }

    @Override
    public void initCanvas(Map<String, Object> options) {
        canvasRender.initCanvas(options);
        afterInitCanvas();
    }

    /**
     * An empty hook that runs after either initCanvas overload has forwarded; subclasses override
     * it to act once the canvas is set up.
     */
    public void afterInitCanvas() {

    }

    @Override
    public void bindImages(Map<String, Bitmap> imageMap) {
        canvasRender.bindImages(imageMap);
    }

    @Override
    public void bindImage(String resId, Bitmap bitmap) {
        canvasRender.bindImage(resId, bitmap);
    }

    @Override
    public void preloadImages(Map<String, Bitmap> imageMap) {
        canvasRender.preloadImages(imageMap);
    }

    @Override
    public void setCanvasDimension(int width, int height) {
        canvasRender.setCanvasDimension(width, height);
    }

    @Override
    public void setCanvasWidth(int width) {
        canvasRender.setCanvasWidth(width);
    }

    @Override
    public void setCanvasHeight(int height) {
        canvasRender.setCanvasHeight(height);
    }

    @Override
    public void execCanvasCommandAndSwap(Map<String, Object> command) {
        canvasRender.execCanvasCommandAndSwap(command);
    }

    @Override
    public void execCanvasStringCommandAndSwap(String command) {
        canvasRender.execCanvasStringCommandAndSwap(command);
    }

    @Override
    public void execCanvasStringCommandAndSwap(String command, CanvasDrawFrameCallback callback) {
        canvasRender.execCanvasStringCommandAndSwap(command, callback);
    }

    @Override
    public void execCanvasStringCommand(String command, boolean swap, CanvasDrawFrameCallback callback) {
        canvasRender.execCanvasStringCommand(command, swap, callback);
    }

    @Override
    public void drawFrame(String command, CanvasDrawFrameCallback callback) {
        canvasRender.drawFrame(command, callback);
    }

    @Override
    public void postRenderTask(Runnable task) {
        canvasRender.postRenderTask(task);
    }

    @Override
    public void postRenderTaskDelayed(Runnable task, long delay) {
        canvasRender.postRenderTaskDelayed(task, delay);
    }

    @Override
    public void cancelRenderTask(Runnable task) {
        canvasRender.cancelRenderTask(task);
    }

    @Override
    public void runRenderTask(Runnable runnable) {
        canvasRender.runRenderTask(runnable);
    }

    @Override
    public void setPlaceHolder(ImageView imageView) {
        canvasRender.setPlaceHolder(imageView);
    }

    @Override
    public void destroy() {
        canvasRender.destroy();
    }

    /**
     * Unlike the other forwards, these three use canvasView, the CanvasNativeView-typed reference
     * to the same object.
     */
    public GCanvasObject getCanvasObject() {
        return canvasView.getCanvasObject();
    }

    public SurfaceTexture getSurfaceTexture() {
        return canvasView.getSurfaceTexture();
    }

    @Override
    public void setRenderListener(CanvasRenderListener listener) {
        canvasView.setRenderListener(listener);
    }
}
