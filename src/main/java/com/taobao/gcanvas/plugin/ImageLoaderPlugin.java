/*
 * Base for image loaders. Subclasses implement loadImage and report completion through
 * triggerLoadImageCallback, which forwards the tag, success flag, bitmap and image id to the
 * registered listener.
 */
package com.taobao.gcanvas.plugin;

import android.graphics.Bitmap;

public abstract class ImageLoaderPlugin implements BasePlugin {
    private Listener        listener;

    public void triggerLoadImageCallback(long tag, boolean success, Bitmap bitmap, String imageId) {
        // If no listener has been set, the result is dropped.
        if (this.listener != null) {
            this.listener.onLoadImageCallback(tag, success, bitmap, imageId);
        }
    }

    public abstract void loadImage(String src, long tag, String imageId);

    public interface Listener {
        void onLoadImageCallback(long tag, boolean success, Bitmap bitmap, String imageId);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
