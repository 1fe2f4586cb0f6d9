/*
 * Wraps a DiskLruCache that holds one value per entry, stored in a subclass-named folder under the
 * external or internal cache directory. Entries are keyed by id plus a suffix and hold text, JPEG
 * images or copied streams. The app version code is passed as the cache version, so DiskLruCache
 * discards entries written under another version. If opening fails, mDiskCache stays null and
 * every method returns early with "", null or false. Writes commit only after a successful write
 * and abort otherwise.
 */
package com.valrinor.talvario.helpers.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.evrinex.valrinor.ValriNorApplication;
import com.bumptech.glide.disklrucache.DiskLruCache;
import com.valrinor.sdk.cache.DiskCache;
import com.valrinor.talvario.helpers.debug.DebugUtilities;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Base disk caching mechanism for content, images and streams.
 */
public abstract class DiskLruCacheBase {

    /**
     * Default suffix, so id "42" is stored under "42_content.json".
     */
    private static final String CONTENT_KEY = "_content.json";
    public DiskLruCache mDiskCache;

    public abstract String getCacheDir();

    /**
     * 1024 * 1024 * 50 = 52,428,800 bytes. Subclasses override this before the constructor opens
     * the cache.
     */
    public long getMaxCacheSize() {
        return 1024 * 1024 * 50; // 50 MB
    }

    public DiskLruCacheBase() {
        super();
        try {
            // getCacheDir is called from the base constructor, so an override must not rely on
            // subclass instance fields, which are not yet set.
            final File cacheDir = new File(getDiskCacheDir(ValriNorApplication.getApp()) + File.separator + getCacheDir());
            // A value count of 1 is why every read and write uses index 0.
            mDiskCache = DiskLruCache.open(cacheDir, ValriNorApplication.getVersionCode(), 1, getMaxCacheSize());
        } catch (IOException e) {
            e.printStackTrace();
        }catch (Exception e){
        }
    }

    public void cacheContent(String content, String id) {
        cacheContent(content, id, CONTENT_KEY);
    }

    public void cacheContent(String content, String id, String key) {
        if (mDiskCache == null)
            return;

        final String DataKey = keyFrom(id, key);
        DiskLruCache.Editor editor;
        try {
            editor = mDiskCache.edit(DataKey);
            // edit returns null while another edit of the same entry is open, and then the content
            // is dropped.
            if (editor == null) {
                return;
            }

            editor.set(0, content);
            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
            try {
                // The rollback always removes id + CONTENT_KEY, even when a different key was
                // being written.
                mDiskCache.remove(keyFrom(id, CONTENT_KEY));
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
    }

    public String loadContent(String id) {
        return loadContent(id, CONTENT_KEY);
    }

    public String loadContent(String id, String key) {
        // Returns "" both when the cache is missing and when there is no entry, so callers cannot
        // tell those apart from empty content.
        if (mDiskCache == null)
            return "";

        DiskLruCache.Value value;
        try {
            value = mDiskCache.get(keyFrom(id, key));
            if (value != null) {
                return value.getString(0);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return "";
    }

    public void cacheImage(Bitmap image, String id, String key) {
        if (mDiskCache == null)
            return;

        final String DataKey = keyFrom(id, key);
        DiskLruCache.Editor editor;
        try {
            editor = mDiskCache.edit(DataKey);
            if (editor != null) {
                File outFile = editor.getFile(0);
                // Commits only if the JPEG was written. Otherwise it aborts so no partial file
                // becomes an entry.
                if (DiskCache.cacheToJpeg(image, outFile.getAbsolutePath())) {
                    editor.commit();
                } else {
                    editor.abort();
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
            try {
                mDiskCache.remove(keyFrom(id, CONTENT_KEY));
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
    }

    public boolean cacheStream(InputStream in, String id, String key) {
        if (mDiskCache == null)
            return false;

        final String DataKey = keyFrom(id, key);
        DiskLruCache.Editor editor;
        try {
            editor = mDiskCache.edit(DataKey);
            if (editor != null) {
                File outFile = editor.getFile(0);

                // The debug hook is given the status; the edit is aborted if copying the stream
                // fails.
                final boolean bStatus = DiskCache.cacheToPublic(in, outFile.getAbsolutePath());
                // The debug hook sees the status before the edit is aborted or committed.
                DebugUtilities.triggerException(bStatus);
                if (!bStatus) {
                    editor.abort();
                    return false;
                }

                editor.commit();
                return true;
            }

        } catch (IOException e) {
            e.printStackTrace();
            try {
                mDiskCache.remove(keyFrom(id, CONTENT_KEY));
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }

        // Reached when edit returned null or an IOException was caught.
        return false;
    }

    public File loadStream(String id, String key) {
        if (mDiskCache == null)
            return null;

        DiskLruCache.Value value;
        try {
            value = mDiskCache.get(keyFrom(id, key));
            if (value != null) {
                // The returned file lives inside the cache folder and can be deleted when the
                // cache evicts the entry.
                return value.getFile(0);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Removes only the id + CONTENT_KEY entry. Images and streams stored under other suffixes
     * stay.
     */
    public void invalidateCache(String id) {
        if (mDiskCache == null)
            return;
        try {
            mDiskCache.remove(keyFrom(id, CONTENT_KEY));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public Bitmap loadImage(String id, String key) {
        if (mDiskCache == null)
            return null;

        DiskLruCache.Value value;
        try {
            value = mDiskCache.get(keyFrom(id, key));
            if (value != null) {
                // decodeFile returns null when the file can't be decoded.
                return BitmapFactory.decodeFile(value.getFile(0).getAbsolutePath());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    public final String keyFrom(String id, String key) {
        // Plain concatenation, for example ("12", "_bgImage.jpg") gives "12_bgImage.jpg".
        // Different splits can give the same key, since "1" + "2x" equals "12" + "x".
        return id + key;
    }

    public static String getDiskCacheDir(Context context) {

        // Check if media is mounted or storage is built-in, if so, try and use external cache dir
        // otherwise use internal cache dir
        String cachePath = null;
        // External cache is tried when storage is mounted or not removable. getExternalCacheDir
        // can still return null or throw, which leaves cachePath null.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            try {
                File file = context.getExternalCacheDir();
                if(file!=null){
                    cachePath = file.getPath();
                }
            }catch (Throwable r){
                r.printStackTrace();
            }

        }
        // Falls back to internal cache so a path is always returned.
        if(cachePath==null){
            cachePath = context.getCacheDir().getPath();
        }
        return cachePath;
    }
}
