/*
 * File helpers: deleting a path quietly, naming a fresh file in a per-business folder of the
 * external cache, and extracting a path's extension.
 */
package com.talvario.android.gallery.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvario.android.gallery.DesignerGalleryManager;

import java.io.File;

public class FileUtil {
    public static void deleteFile(String filePath) {
        try {
            File file = new File(filePath);
            if (file.exists()){
                // Any exception is printed and swallowed, and the result of delete is ignored.
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    public static File obtainCacheFile(@NonNull Context context, String type) {
        final File filesDir = context.getExternalCacheDir();
        if (filesDir == null || !filesDir.exists()) {
            return null;
        }
        // Files are grouped under a subfolder named by the gallery manager's business name; null
        // is returned when the cache or that folder cannot be made.
        final File cacheFileDir = new File(filesDir, DesignerGalleryManager.getInstance().getBizName());
        if (!cacheFileDir.exists()) {
            if (!cacheFileDir.mkdirs()) {
                return null;
            }
        }
        // The name joins the current millis, a random double and the type, so a type of .jpg ends
        // the name in .jpg; the file itself is not created here.
        return new File(cacheFileDir, System.currentTimeMillis() + Math.random() + type);
    }

    @NonNull
    public static String fileTypeByPath(@NonNull final String path) {

        if (TextUtils.isEmpty(path)) {
            return "";
        }

        int lastIndexOfDot = path.lastIndexOf(".");
        // A path with no dot, or ending in a dot, has no extension, so photo. gives an empty
        // string.
        if (lastIndexOfDot <= -1 || lastIndexOfDot >= path.length() - 1) {
            return "";
        }

        return path.substring(lastIndexOfDot + 1);
    }

}
