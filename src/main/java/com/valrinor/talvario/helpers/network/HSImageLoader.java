/*
 * Loads images through Phenix either asynchronously or by blocking the calling thread until the
 * load finishes, and builds size-tuned CDN URLs. loadImageSynchronized wraps the caller's target
 * in one that counts down a single-count latch on either callback. It passes that wrapper to
 * loadImageTo and then waits on the latch.
 */
package com.valrinor.talvario.helpers.network;

import android.graphics.Bitmap;

import com.talvario.utils.ImageStrategyUtil;
import com.taobao.phenix.intf.Phenix;

import java.util.concurrent.CountDownLatch;

public class HSImageLoader {

    /**
     * 根据需要的大小获取优化过的cdn url.
     */
    public static String getCdnUrl(final String url, int width, int height) {
        // A null url gives null; otherwise the origin host name is swapped for the mirror host
        // before ImageStrategyUtil.getFinalUrl builds the URL for the given width and height.
        if (url == null) {
            return null;
        }
        String adjustedUrl = url.replace("storage-origin.example", "cdn-mirror.example");
        return ImageStrategyUtil.getFinalUrl(adjustedUrl, width, height);
    }

    public interface HSImageTarget {
        public void onImageReady(Bitmap bitmap);

        public void onImageLoadFailed();
    }

    /**
     * synchronized way to get the image bitmap
     */
    public static void loadImageSynchronized(final HSImageTarget target, String url) {
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        loadImageTo(new HSImageTarget() {
            @Override
            public void onImageReady(Bitmap bitmap) {
                // The latch is released after the target's callback, so the waiting thread
                // resumes only once that callback has finished.
                try {
                    if (target != null) {
                        target.onImageReady(bitmap);
                    }
                } finally {
                    countDownLatch.countDown();
                }
            }

            @Override
            public void onImageLoadFailed() {
                try {
                    if (target != null) {
                        target.onImageLoadFailed();
                    }
                } finally {
                    countDownLatch.countDown();
                }
            }
        }, url);

        try {
            // If the thread is interrupted, the wait ends early and the method can return before
            // the target has been called.
            countDownLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * asynchronized way to get the image bitmap
     */
    public static void loadImageTo(final HSImageTarget target, String url) {
        // Both listeners return false and forward to the target only when it is not null; the
        // bitmap is taken from the drawable in the success event.
        Phenix.instance().load(url).succListener((ev) -> {
            if (target != null) {
                target.onImageReady(ev.getDrawable().getBitmap());
            }
            return false;

        }).failListener((ev) -> {
            if (target != null) {
                target.onImageLoadFailed();
            }
            return false;

        }).fetch();
    }
}
