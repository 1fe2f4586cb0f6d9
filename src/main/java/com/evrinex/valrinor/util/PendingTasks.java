/*
 * Holds one process-wide set of caches; reset and closeSession each clear a different one and set
 * the session flag.
 */
package com.evrinex.valrinor.util;

import android.graphics.Bitmap;
import android.util.LruCache;

import java.util.HashMap;
import java.util.Map;

/** Work and caches that outlive one screen: in-memory bitmaps and downloaded images by url. */
public class PendingTasks {
    private static final PendingTasks INSTANCE = new PendingTasks();
    /**
     * Unbounded; emptied only by reset.
     */
    public final Map<String, Bitmap> memoryCache = new HashMap<>();
    public final ImageCache imageCache = new ImageCache();
    private boolean sessionOpen = true;

    public static PendingTasks getInstance() {
        return INSTANCE;
    }

    public void reset() {
        memoryCache.clear();
        sessionOpen = true;
    }

    public void closeSession() {
        sessionOpen = false;
        imageCache.clear();
    }

    public boolean isSessionOpen() {
        return sessionOpen;
    }

    /** Downloaded images by url. */
    public static class ImageCache {
        /**
         * Size 32 counts entries, as sizeOf is not overridden: the 33rd bitmap put evicts the
         * least recently used one.
         */
        private final LruCache<String, Bitmap> cache = new LruCache<>(32);

        /**
         * Null urls or bitmaps are ignored, since LruCache rejects null keys and values.
         */
        public void putImage(String url, Bitmap b) { if (url != null && b != null) cache.put(url, b); }
        public Bitmap getImage(String url) { return url == null ? null : cache.get(url); }
        public void removeImage(String url) { if (url != null) cache.remove(url); }
        public void clear() { cache.evictAll(); }
    }
}
