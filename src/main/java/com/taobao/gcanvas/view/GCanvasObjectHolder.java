/*
 * Lets callers reach a GCanvasObject through a weak reference, so holding this object does not
 * keep the canvas alive; each call forwards only while the canvas still exists.
 */
package com.taobao.gcanvas.view;

import java.lang.ref.WeakReference;

public class GCanvasObjectHolder {
    private WeakReference<GCanvasObject> ref;

    public GCanvasObjectHolder(GCanvasObject obj) {
        if (obj != null) {
            ref = new WeakReference<>(obj);
        }
    }

    public void notifyFrameUpdate() {
        if (ref != null && ref.get() != null) {
            ref.get().notifyFrameUpdate();
        }
    }

    public int requestAnimationFrame(long frameCallbackId) {
        if (ref != null && ref.get() != null) {
            return ref.get().requestAnimationFrame(frameCallbackId);
        }
        // -1 is returned when the holder was built with null or the canvas has been collected.
        return -1;
    }

    public void cancelAnimationFrame(int callbackId) {
        if (ref != null && ref.get() != null) {
            ref.get().cancelAnimationFrame(callbackId);
        }
    }
}
