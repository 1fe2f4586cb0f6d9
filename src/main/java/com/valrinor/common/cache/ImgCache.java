/*
 * Process-wide map from image URL to decoded bitmap, filled by ImageHandler.preloading.
 */
package com.valrinor.common.cache;

import android.graphics.Bitmap;

import java.util.WeakHashMap;

public class ImgCache {

    /**
     * Weak keys: an entry can vanish once its URL string has no other strong reference, so lookups
     * may miss.
     */
    public WeakHashMap<String, Bitmap> imgMap = new WeakHashMap<>();

    public static class VH{
        public static ImgCache instance = new ImgCache();
    }
    public static ImgCache Instance(){
        return VH.instance;
    }

    public void putCache(String url, Bitmap bitmap) {
        imgMap.put(url, bitmap);
    }
}
