/*
 * Keeps document data in "documents" with the base 50 MB limit, and adds save and load of a
 * background JPEG under id + "_bgImage.jpg".
 */
package com.valrinor.talvario.helpers.cache;

import android.graphics.Bitmap;

/**
 * Caching mechanism for document's data
 */
public class DiskLruCacheDocument extends DiskLruCacheBase {

    private static final String BGIMAGE_KEY = "_bgImage.jpg";

    @Override
    public String getCacheDir() {
        return "documents";
    }

    public void cacheBGImage(Bitmap image, String id) {
        cacheImage(image, id, BGIMAGE_KEY);
    }

    public Bitmap loadBGImage(String id) {
        return loadImage(id, BGIMAGE_KEY);
    }
}
