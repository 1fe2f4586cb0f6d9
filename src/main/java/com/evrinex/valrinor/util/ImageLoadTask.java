/*
 * Fetches an image to a file, decodes it scaled down and shows it. load picks the url on the
 * caller's thread, a new thread downloads and decodes, and a main-looper Handler sets the view,
 * runs the optional animation and calls the listener. The public fields must be set before load is
 * called.
 */
package com.evrinex.valrinor.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.evrinex.valrinor.callback.ResponseListener;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;

/**
 * Loads an image into a view off the main thread. requestType 1 takes the next url of the home
 * gallery (AppSettings.homeImageUrls, in turn) and caches the file in the given folder; the
 * listener hears the url once the image shows (null when loading failed).
 */
public class ImageLoadTask {
    /**
     * Static, so every requestType 1 task shares one turn: with 3 urls, successive loads take urls
     * 0, 1, 2, 0.
     */
    private static int galleryIndex;
    private final Context context;
    private final String url;
    public int requestType;
    public ResponseListener listener;
    public boolean animate;
    public int animationResId;

    public ImageLoadTask(Context context, String url, boolean unused) {
        this.context = context;
        this.url = url;
    }

    public void load(String folder, ImageView view, int width, int height, boolean cache) {
        String u = url;
        if (requestType == 1 && !AppSettings.homeImageUrls.isEmpty()) u = AppSettings.homeImageUrls.get(galleryIndex++ % AppSettings.homeImageUrls.size());
        final String src = u;
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Bitmap b = null;
            try {
                // The name is the hex of the url's hashCode, so the same url maps to the same file
                // in the folder.
                File f = new File(folder, Integer.toHexString(src.hashCode()));
                // With cache false the file is fetched again even when it exists.
                if (!cache || !f.exists()) {
                    f.getParentFile().mkdirs();
                    try (java.io.InputStream in = new URL(src).openStream(); FileOutputStream out = new FileOutputStream(f)) {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                    } catch (Exception e) {
                        // The partial file is deleted so a later cached load won't decode it; the
                        // rethrow lands in the outer catch, leaving the bitmap null.
                        f.delete();
                        throw e;
                    }
                }
                BitmapFactory.Options o = new BitmapFactory.Options();
                // The first pass reads only the size; the second decodes with the factor
                // BitmapUtils.calculateInSampleSize picks for width and height.
                o.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(f.getPath(), o);
                o.inSampleSize = BitmapUtils.calculateInSampleSize(o, width, height);
                o.inJustDecodeBounds = false;
                b = BitmapFactory.decodeFile(f.getPath(), o);
            } catch (Exception e) {
                ErrorReporter.report(context, e);
            }
            final Bitmap bitmap = b;
            main.post(() -> {
                if (bitmap != null) {
                    view.setImageBitmap(bitmap);
                    if (animate && animationResId != 0) view.startAnimation(AnimationUtils.loadAnimation(context, animationResId));
                }
                if (listener != null) listener.setResult(bitmap, bitmap == null ? null : src);
            });
        }).start();
    }
}
