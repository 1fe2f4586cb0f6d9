/*
 * Loads a bitmap from a content uri in the background, downsampled toward the requested size, and
 * reports it to a callback on the main thread. The first pass decodes bounds only, BitmapLoadUtils
 * picks a sample size, and a second pass over a freshly opened stream decodes the pixels.
 * doInBackground returns either the Bitmap or an Exception, and onPostExecute routes each to the
 * matching callback method.
 */
package com.talvario.android.gallery.preview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;

import androidx.annotation.NonNull;

import com.talvario.android.gallery.utils.BitmapLoadUtils;

import java.io.InputStream;

/**
 * Decodes an image uri, downsampled to about the requested size, off the main thread.
 */
public class BitMapPreviewLoadTask extends AsyncTask<Context, Void, Object> {
    private final Uri uri;
    private final int reqWidth;
    private final int reqHeight;
    private final BitmapPreviewLoadCallback callback;

    public BitMapPreviewLoadTask(Uri uri, int reqWidth, int reqHeight, BitmapPreviewLoadCallback callback) {
        this.uri = uri;
        this.reqWidth = reqWidth;
        this.reqHeight = reqHeight;
        this.callback = callback;
    }

    /**
     * The Context must be the first execute() argument. Calling execute() with none throws inside
     * the try, and the error is returned as a failure.
     */
    @Override
    protected Object doInBackground(Context... contexts) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // The stream is opened twice because the bounds-only decode consumes the first one.
            try (InputStream in = contexts[0].getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            // Example: a 4000x3000 image with 1000x1000 requested gets sample 2 and decodes to
            // about 2000x1500. Sample 4 would give a height of 750, below 1000.
            options.inSampleSize = BitmapLoadUtils.calculateInSampleSize(options, reqWidth, reqHeight);
            options.inJustDecodeBounds = false;
            try (InputStream in = contexts[0].getContentResolver().openInputStream(uri)) {
                Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
                // A null decode becomes an exception, so the callback never receives a null
                // bitmap.
                return bitmap != null ? bitmap : new IllegalArgumentException("cannot decode " + uri);
            }
        } catch (Exception e) {
            return e;
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        if (result instanceof Bitmap) {
            callback.onBitmapLoaded((Bitmap) result);
        } else {
            callback.onFailure((Exception) result);
        }
    }

    public interface BitmapPreviewLoadCallback {
        void onBitmapLoaded(@NonNull Bitmap bitmap);

        void onFailure(@NonNull Exception bitmapWorkerException);
    }
}
