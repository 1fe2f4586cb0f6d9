/*
 * Writes a bitmap, or a picture downloaded from a URL, to the shared album as a JPEG, then passes
 * the new item's Uri, or null on failure, to the callback on the main thread. All saves run one at
 * a time on a single background thread. If the media store insert or write fails, the picture goes
 * to the app's own Pictures folder instead.
 */
package com.allemex.businessimpl.common.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.talvario.appinfo.AppGlobals;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Saves pictures to the phone's album (Pictures) and reports the new item's Uri, or null. */
public class ImageExUtils {
    private static final Executor IO = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface OnSaveImageToAlbumFinishCallback {
        void callback(Uri uri);
    }

    public static void saveImageToAlbum(Bitmap bitmap, OnSaveImageToAlbumFinishCallback callback) {
        // Both steps run on IO, and only the callback is posted to the main thread.
        IO.execute(() -> finish(save(bitmap), callback));
    }

    /** Downloads the picture at url first. */
    public static void saveImageToAlbum(String url, OnSaveImageToAlbumFinishCallback callback) {
        IO.execute(() -> {
            Uri uri = null;
            try (InputStream in = new URL(url).openStream()) {
                // If the data cannot be decoded, decodeStream gives null, save returns null, and
                // the callback gets null. A failed download is only logged.
                uri = save(BitmapFactory.decodeStream(in));
            } catch (Exception e) {
                e.printStackTrace();
            }
            finish(uri, callback);
        });
    }

    private static void finish(Uri uri, OnSaveImageToAlbumFinishCallback callback) {
        if (callback != null) {
            MAIN.post(() -> callback.callback(uri));
        }
    }

    private static Uri save(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ContentResolver resolver = AppGlobals.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        // The current time in milliseconds makes each name distinct between saves.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From Android Q the item goes to the Pictures folder through RELATIVE_PATH; before
            // that the key is not set.
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        Uri uri = null;
        try {
            uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            try (OutputStream out = resolver.openOutputStream(uri)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            }
            return uri;
        } catch (Exception e) {
            if (uri != null) {
                // Deletes the entry already inserted, so a failed write leaves no empty item in
                // the album; the folder fallback below is tried next.
                resolver.delete(uri, null, null);
            }
        }
        // no usable media store (e.g. a bare host): the app's own Pictures folder
        File file = new File(AppGlobals.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                values.getAsString(MediaStore.Images.Media.DISPLAY_NAME));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            // The folder fallback returns a file Uri, not a content Uri, and null if this write
            // fails too.
            return Uri.fromFile(file);
        } catch (Exception e) {
            return null;
        }
    }
}
