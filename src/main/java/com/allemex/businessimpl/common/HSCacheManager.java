/*
 * Measures and clears the app's cache in two groups: the internal and external cache directories,
 * and four image disk-cache modules kept by the AVFS library. The total size and the clear
 * operation cover the same groups. Each module's FileCache is reached through a private field read
 * by reflection; the field is looked up once and kept in a static.
 */
package com.allemex.businessimpl.common;

import com.talvario.appinfo.AppGlobals;
import com.taobao.alivfssdk.cache.AVFSCache;
import com.taobao.alivfssdk.cache.AVFSCacheManager;
import com.taobao.alivfssdk.cache.AVFSDiskCache;
import com.taobao.alivfssdk.cache.IAVFSCache;
import com.taobao.alivfssdk.fresco.cache.disk.DiskStorage;
import com.taobao.alivfssdk.fresco.cache.disk.FileCache;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;

public class HSCacheManager {

    public static long getHSCacheSize() {
        long cacheSize = 0;
        cacheSize += getCacheDirSize();
        cacheSize += getPhenixAVFSDiskCacheSize();
        return cacheSize;
    }

    /**
     * Directories are cleared first. clearCacheDir swallows any error, so a failure there does not
     * stop the module caches from being cleared.
     */
    public static void clearHSCache() {
        clearCacheDir();
        clearPhenixAVFSDiskCache();
    }

    public static void clearCacheDir() {
        try {
            // Both directories share one try block, so if the internal one throws, the external
            // one is skipped.
            File file = AppGlobals.getApplication().getCacheDir();
            deleteFile(file);

            file = AppGlobals.getApplication().getExternalCacheDir();
            deleteFile(file);
        } catch (Throwable t) {
            //do nothing
        }
    }

    /**
     * Recurses into directories but deletes only plain files, so the folder tree itself remains. A
     * null or missing file does nothing.
     */
    public static void deleteFile(File file) {
        if (file != null && file.exists()) {
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                if (files != null) {
                    for (File temp : files) {
                        deleteFile(temp);
                    }
                }
            } else {
                file.delete();
            }
        }
    }

    /**
     * getExternalCacheDir can return null, which getFileSize counts as 0.
     */
    public static long getCacheDirSize() {
        long size = 0;
        File file = AppGlobals.getApplication().getCacheDir();
        size += getFileSize(file);
        file = AppGlobals.getApplication().getExternalCacheDir();
        size += getFileSize(file);
        return size;
    }

    /**
     * Sums file lengths recursively. Directories contribute only their contents, and a null
     * listing counts as 0.
     */
    public static long getFileSize(File file) {
        long size = 0;
        if (file != null && file.exists()) {
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                if (files != null) {
                    for (File temp : files) {
                        size += getFileSize(temp);
                    }
                }
            } else {
                size += file.length();
            }
        }
        return size;
    }

    public static long getPhenixAVFSDiskCacheSize() {
        long size = 0;
        // The same four module names appear in clearPhenixAVFSDiskCache; both lists must change
        // together so that size and clear cover the same modules.
        String[] moduleNames = new String[]{"phximgs_top1", "phximgs_top2", "phximgs_KV_top1", "phximgs_KV_top2"};
        for (String moduleName : moduleNames) {
            size += getAVFSModuleDiskCacheSize(moduleName);
        }
        return size;
    }

    public static void clearPhenixAVFSDiskCache() {
        String[] moduleNames = new String[]{"phximgs_top1", "phximgs_top2", "phximgs_KV_top1", "phximgs_KV_top2"};
        for (String moduleName : moduleNames) {
            clearAVFSModuleDiskCache(moduleName);
        }
    }

    /**
     * Reflective handle to the private mFileCache field; it is set on the first successful lookup
     * and reused afterwards.
     */
    public static Field sAVFSFileCacheField;

    public static long getAVFSModuleDiskCacheSize(String moduleName) {
        long size = 0;
        try {
            FileCache fileCache = getAVFSModuleDiskCache(moduleName);
            if (fileCache != null) {
                for (DiskStorage.Entry entry : fileCache.getEntries()) {
                    size += entry.getSize();
                }
            }
        } catch (IOException | NullPointerException e) {
            e.printStackTrace();
            size = 0;
        }
        return size;
    }

    public static void clearAVFSModuleDiskCache(String moduleName) {
        // Returns silently when the module or its file cache can't be found.
        FileCache fileCache = getAVFSModuleDiskCache(moduleName);
        if (fileCache != null) {
            fileCache.clearAll();
        }
    }

    // reads the private FileCache behind the module's disk cache via reflection
    public static FileCache getAVFSModuleDiskCache(String moduleName) {
        FileCache fileCache = null;
        try {
            AVFSCache cache = AVFSCacheManager.getInstance().cacheForModule(moduleName);
            if (cache != null) {
                IAVFSCache iavfsCache = cache.getFileCache();
                // Lookup and setAccessible run only once. If the lookup fails, the handle stays
                // null and the next call tries again.
                if (sAVFSFileCacheField == null) {
                    sAVFSFileCacheField = AVFSDiskCache.class.getDeclaredField("mFileCache");
                    sAVFSFileCacheField.setAccessible(true);
                }
                // Reads the FileCache held by the module's disk cache object. A missing field, an
                // access error or a null along the way leaves the result null.
                fileCache = (FileCache) sAVFSFileCacheField.get(iavfsCache);
            }
        } catch (NoSuchFieldException |IllegalAccessException |NullPointerException e) {
            e.printStackTrace();
        }
        return fileCache;
    }
}
