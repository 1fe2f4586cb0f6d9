/*
 * Subclasses load an image in loadImage, then report the outcome through triggerLoadImageCallback,
 * which passes the callbackId they received on to native code.
 */
package com.alibaba.mobile.canvas.plugin;

import android.graphics.Bitmap;

public abstract class CanvasNativeImagePlugin implements BasePlugin {

    public abstract void loadImage(String resId, long callbackId, String resType);

    /**
     * @hide
     */
    public void triggerLoadImageCallback(long callbackId, boolean success, Bitmap bitmap, String msg) {
        nOnLoadImageFinish(callbackId, success, bitmap, msg);
    }

    private native void nOnLoadImageFinish(long callbackId, boolean success, Bitmap bitmap, String msg);
}
