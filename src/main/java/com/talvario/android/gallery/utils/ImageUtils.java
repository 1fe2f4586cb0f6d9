/*
 * Image file helpers that read dimensions without decoding pixels, write a bitmap as JPEG into the
 * app cache, copy a content Uri into a cache file, and publish a file into the DCIM/Camera album
 * through MediaStore. The two cache writers get their target from FileUtil.obtainCacheFile and
 * return null when it cannot supply one. The album writer inserts a MediaStore row first, streams
 * the bytes into it, then records the size.
 */
package com.talvario.android.gallery.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ImageUtils {
    public static BitmapFactory.Options getImageFileOptions(String imagePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only bounds are decoded, so outWidth, outHeight and outMimeType are filled while no
        // bitmap is allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        return options;
    }

    public static String saveBitmap(Bitmap bitmap, Context context) {
        if (bitmap == null) {
            return null;
        }

        File file = FileUtil.obtainCacheFile(context, ".jpg");
        if (file == null) {
            return null;
        }
        try (OutputStream outStream = new FileOutputStream(file)) {
            // Quality 100 keeps the highest JPEG quality; any failure while writing yields null
            // instead of a path.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
        } catch (Exception e) {
            return null;
        }
        return file.getAbsolutePath();
    }

    public static File convertAppSpecificFile(@NonNull final Context context, @NonNull final Uri inputUri, String originPath)
            throws NullPointerException, IOException {

        // The cache file keeps the extension of originPath; an originPath without one gives a name
        // ending in a bare dot.
        File destFile = FileUtil.obtainCacheFile(context, "." + FileUtil.fileTypeByPath(originPath));
        if (destFile == null) {
            return null;
        }

        FileOutputStream destFileOutputStream = null;
        InputStream inputStream = null;
        try {
            inputStream = context.getContentResolver().openInputStream(inputUri);
            destFileOutputStream = new FileOutputStream(destFile);

            if (inputStream == null) {
                throw new NullPointerException("InputStream for given input Uri is null");
            }

            byte[] buffer = new byte[1024];
            int length;
            // Copies in 1 KB chunks until read reports no more bytes; both streams are closed in
            // finally even when the copy throws, and exceptions reach the caller.
            while ((length = inputStream.read(buffer)) > 0) {
                destFileOutputStream.write(buffer, 0, length);
            }
        } finally {
            BitmapLoadUtils.close(destFileOutputStream);
            BitmapLoadUtils.close(inputStream);
        }

        return destFile;
    }

    public static Uri convertAlbum(@NonNull final Context context, String originPath) {
        String filename = System.currentTimeMillis() + "_" + Math.random() + ".jpg";
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Images.Media.DESCRIPTION, "");
        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, filename);
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");

        // From Android 10 the album location is given as a relative path; earlier versions need
        // the absolute DATA path under public DCIM/Camera.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + "Camera");
        } else {
            File path = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DCIM);
            File file = new File(path, "/Camera/" + filename);
            contentValues.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        }

        ContentResolver resolver = context.getContentResolver();
        // A null Uri means the row could not be inserted, and null is returned without copying.
        Uri insertUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

        if (insertUri != null) {
            try (OutputStream os = context.getContentResolver().openOutputStream(insertUri);
                 InputStream is = new FileInputStream(originPath)) {

                if (os != null) {
                    byte buffer[] = new byte[4 * 361];
                    int size = 0;
                    int len;
                    while ((len = is.read(buffer)) != -1) {
                        size += len;
                        os.write(buffer, 0, len);
                    }

                    // size totals the bytes copied and is written back to the row; if the output
                    // stream is null, the Uri is still returned without this update.
                    contentValues.put(MediaStore.Images.Media.SIZE, size);
                    context.getContentResolver().update(insertUri, contentValues, null, null);
                }
            } catch (Exception e) {
                // Any failure opening, copying or updating returns null rather than the Uri.
                return null;
            }
        } else {
            return null;
        }
        return insertUri;
    }
}
