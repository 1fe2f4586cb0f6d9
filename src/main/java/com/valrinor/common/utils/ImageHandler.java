/*
 * Converts between bitmaps and Base64 text and fills the shared image cache ahead of use.
 * preloading fetches the CDN form of a URL and stores the bitmap in ImgCache under the original
 * URL. The decode and encode helpers return null or an empty string instead of throwing.
 */
package com.valrinor.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import com.valrinor.common.cache.ImgCache;
import com.valrinor.common.data.DataAPI;
import com.valrinor.talvario.helpers.network.HSImageLoader;

import java.io.ByteArrayOutputStream;

public class ImageHandler {

    public static void preloading(final String url) {
        if (DataAPI.isEmpty(url))
            return;

        // Load failures are ignored, so the cache simply has no entry for that URL.
        HSImageLoader.loadImageTo(new HSImageLoader.HSImageTarget() {

            @Override
            public void onImageReady(Bitmap bitmap) {
                ImgCache.Instance().putCache(url,bitmap);
            }

            @Override
            public void onImageLoadFailed() {
            }
        }, HSImageLoader.getCdnUrl(url, 1080, 0));
    }

    /**
     * Accepts a data URI or bare Base64; an empty or null input returns null.
     */
    public static Bitmap noFilterBase64StringToBitmap(String base64) {
        String data = "";
        if (TextUtils.isEmpty(base64)) {
            return null;
        }
        int idx = base64.indexOf(";base64,");
        if (idx >= 0) {
            // Skips the 8-character marker, so data:image/png;base64,abc yields abc.
            data = base64.substring(idx + 8);
        } else {
            data = base64;
        }
        return stringToBitmap(data);
    }

    public static Bitmap stringToBitmap(String base64) {
        Bitmap bitmap = null;
        try {
            // Invalid Base64 throws, and decoding bytes that form no image returns null; both lead
            // to a null result, as does running out of memory.
            byte[] bitmapArray = Base64.decode(base64, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0,
                    bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     *
     * 将Bitmap转为string
     */
    public static String bitmapToString(Bitmap bitmap) {
        String encoded = "";
        try {
            if (bitmap != null && !bitmap.isRecycled()) {
                ByteArrayOutputStream ostream = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value has no effect; Base64.DEFAULT wraps the
                // text into lines.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, ostream);
                byte[] stream = ostream.toByteArray();
                encoded = Base64.encodeToString(stream, Base64.DEFAULT);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }

        // Empty when the bitmap is null or recycled, or when encoding fails.
        return encoded;
    }
}
