/*
 * Writes bitmaps as JPEG into a process-wide disk LRU cache and returns the path of the cached
 * file. syncStoreBitmap first calls checkDiskCacheInit. That method opens the cache again whenever
 * it is unset, closed, or its folder has vanished, using a "Pissarro" subfolder of the external
 * app cache, or of the internal cache when external storage is not usable. Entries are keyed by
 * the MD5 of the caller's key and hold one value each. The cache is capped at 52428800 bytes (50
 * MiB), and its version is the app's version code.
 */
package com.talvario.android.gallery.utils.disk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;

import com.talvario.android.gallery.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public class DiskLruCacheHelper {

    public static DiskLruCache mDiskLruCache;
    public static final Bitmap.CompressFormat COMPRESS_FORMAT = Bitmap.CompressFormat.JPEG;


    public static File mDiskCacheDir;

    public static Object mLockObj = new Object();

    /**
     * @param ctx
     * @param bitmap
     * @param key
     * @return 文件路径
     */
    public static String syncStoreBitmap(final Context ctx, final Bitmap bitmap, final String key) {

        checkDiskCacheInit(ctx);
        final String md5Key = Utils.getMD5(key);
        OutputStream out = null;
        String diskCachePath = null;
        try {
            // Edits are serialized on mLockObj. edit returns null when it cannot hand out an
            // editor for the key, and then the method returns null without writing.
            synchronized (mLockObj) {
                DiskLruCache.Editor editor = mDiskLruCache.edit(md5Key);
                if (editor == null) {
                    return null;
                }
                out = editor.newOutputStream(0);
                // JPEG quality 90. If compress fails, the edit is aborted instead of committed.
                if (bitmap.compress(COMPRESS_FORMAT, 90, out)) {
                    editor.commit();
                } else {
                    editor.abort();
                }
            }
            // The path is resolved for value index 0 of the entry, the only value each entry
            // holds.
            diskCachePath = mDiskLruCache.getCacheFileByKey(md5Key, 0).getAbsolutePath();

        } catch (final IOException e) {
            // Any exception, including one from a cache that failed to open, is only logged, and
            // the method then returns null.
            e.printStackTrace();
        } catch (final Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {

                }
            }
        }
        return diskCachePath;
    }



    public static synchronized void checkDiskCacheInit(Context context) {
        // When mDiskLruCache is null the check short-circuits, so the first call never reads
        // mDiskCacheDir while it is still null.
        if (mDiskLruCache == null || mDiskLruCache.isClosed() || !mDiskCacheDir.exists()) {

            mDiskCacheDir = getCacheDir(context);
            try {
                mDiskLruCache = DiskLruCache.open(mDiskCacheDir, getAppVersion(context), 1, 52428800L, ".jpg");
            } catch (final IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static File getCacheDir(Context ctx) {
        return createNewFile(getCacheDirectory(ctx), "Pissarro");
    }


    public static File getCacheDirectory(Context ctx) {
        String sdState = "";
        try {
            // If this throws a NullPointerException, sdState keeps a value that is not
            // MEDIA_MOUNTED, so the external cache is skipped.
            sdState = Environment.getExternalStorageState();
        } catch (final NullPointerException e) {
        }
        File appCacheDir = null;
        if (Environment.MEDIA_MOUNTED.equals(sdState)) {
            appCacheDir = ctx.getExternalCacheDir();
        }
        if (appCacheDir == null) {
            appCacheDir = ctx.getCacheDir();
        }
        if (appCacheDir == null) {
            // This hard-coded internal path is the last fallback, used only when both platform
            // cache directories are null.
            String cacheDirPath = "/data/data/" + ctx.getPackageName() + "/cache/";
            appCacheDir = new File(cacheDirPath);
        }
        return appCacheDir;
    }

    public static File createNewFile(File parentFile, String fileName) {
        File file = new File(parentFile, fileName);
        // The returned File is a directory: mkdirs creates it together with any missing parents.
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public static int getAppVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Reports version 0 when the package lookup fails.
        return 0;
    }


}
