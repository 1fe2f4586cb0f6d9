/*
 * A plain View that passes frame updates from a GCanvasObject on to an optional callback. The
 * constructors build a listener in onViewInit. setCanvasObject stores the object and registers
 * that listener, so each onFrameUpdated from the canvas reaches notifyFrameUpdate and then
 * onFrameAvailableCallback. Surface lifecycle and size events are received but ignored.
 */
package com.alibaba.mobile.tinycanvas.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.ValueCallback;

import com.taobao.gcanvas.view.GCanvasListener;
import com.taobao.gcanvas.view.GCanvasObject;

public class ExternalSurfaceCanvasView extends View {
    public GCanvasObject canvasObject;
    public GCanvasListener canvasListener;

    public ExternalSurfaceCanvasView(Context context) {
        this(context, null);
    }

    public ExternalSurfaceCanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The listener must exist before setCanvasObject registers it, so it is built during
        // construction.
        onViewInit();
    }

    public final void onViewInit() {
        canvasListener = new GCanvasListener() {
            @Override
            public void onSurfaceAvailable() {
            }

            @Override
            public void onSurfaceDestroyed() {
            }

            @Override
            public void onSurfaceDestroyStart() {
            }

            @Override
            public void onSurfaceSizeChanged(int width, int height) {

            }

            @Override
            public void onFrameUpdated() {
                notifyFrameUpdate();
            }
        };
    }

    public void setCanvasObject(GCanvasObject canvasObject) {
        this.canvasObject = canvasObject;
        // A null argument throws NullPointerException here, after the field has already been set
        // to null.
        canvasObject.setListener(canvasListener);
    }

    public GCanvasObject getCanvasObject() {
        return canvasObject;
    }

    // Invoked with 0 whenever the canvas reports an updated frame
    public ValueCallback<Integer> onFrameAvailableCallback;

    public final void notifyFrameUpdate() {
        // With no callback assigned, frame updates are dropped silently.
        if (onFrameAvailableCallback != null) {
            onFrameAvailableCallback.onReceiveValue(0);
        }
    }
}
