/*
 * Writes files: a bitmap as a JPEG at quality 90, a stream copied to a path, and a JPEG in the
 * app's files folder. A failed write gives false, or null for the path, instead of throwing.
 */
package com.valrinor.sdk.cache;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/** Writes images and streams to files. */
public class DiskCache {
    public static boolean cacheToJpeg(Bitmap bitmap, String path) {
        if (bitmap == null) return false;
        // try-with-resources closes the file even when compress throws.
        try (OutputStream out = new FileOutputStream(path)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean cacheToPublic(InputStream in, String path) {
        // The given input stream is closed here as well, so the caller must not reuse it.
        try (InputStream i = in; OutputStream out = new FileOutputStream(path)) {
            byte[] b = new byte[8192];
            // Copies in 8 KB chunks until read returns no more bytes.
            for (int n; (n = i.read(b)) > 0; ) out.write(b, 0, n);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Saves the bitmap as a JPEG in the app's files folder; returns its path, or null. */
    public static String cacheToPrivateJpeg(Context context, Bitmap bitmap, String name) {
        // The name is resolved inside getFilesDir, the app's private folder.
        String path = new File(context.getFilesDir(), name).getAbsolutePath();
        return cacheToJpeg(bitmap, path) ? path : null;
    }
}
