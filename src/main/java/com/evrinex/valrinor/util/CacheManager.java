package com.evrinex.valrinor.util;

import android.app.Activity;
import android.graphics.Bitmap;

/**
 * Process-wide holder of the memory and file caches, created lazily through getInstance.
 */
public class CacheManager {

    public static CacheManager m_instance = null;
    public static Object lock = new Object();
    public MemoryCache memoryCache = new MemoryCache();
    public FileCache fileCache;
    
    public CacheManager(){
        fileCache = new FileCache();
    }
    
    /**
     * Double-checked lazy creation; the field is not volatile, so its publication across threads
     * rests only on the lock.
     */
    public static CacheManager getInstance(){
        if (m_instance == null){
            synchronized (lock){
                if (m_instance == null){
                    m_instance = new CacheManager();
                }
            }
        }
        return m_instance;
    }
    
    public void clearMemoryCache(){
        memoryCache.clear();
    }
    
    public void addBitmapToCache(String key, CachedImage cachedImage, boolean isDisk, boolean isMemory){
        if (cachedImage == null || key == null){
            return;
        }
        
        
        Bitmap bitmap = cachedImage.bitmap;
        // An entry is stored only when it has a bitmap or encoded bytes; the memory cache takes
        // the bitmap and metadata, while the disk cache takes only the bytes.
        if (bitmap != null || cachedImage.imageBytes != null){
        	if (isMemory){
                memoryCache.put(key, bitmap, cachedImage.imageMetaData, cachedImage.jpegComment);
            }
            if (isDisk){
            	fileCache.putBytes(key, cachedImage.imageBytes);
            }
        }
        
    }
    
    /**
     * isInMemCache must have at least one element; element 0 reports whether the hit came from
     * memory, and it is also set true on a miss when disk lookup is off.
     */
    public CachedImage getCachedImageFromCache(String key, boolean isDisk, boolean[] isInMemCache, Activity activity, boolean isExifTagsRequired){
        try{
        	CachedImage cachedImage = memoryCache.get(key);
        	if (cachedImage == null && isDisk){        		
        		cachedImage = fileCache.getCachedImageFromCache(key, activity, isExifTagsRequired);
        		isInMemCache[0] = false;        		
        	} else {
        		isInMemCache[0] = true;
        	}
            return cachedImage;
        }
        catch (Exception ex){}
        catch (OutOfMemoryError e) { 
            clearMemoryCache();
        }         
        return null;
    }

    private android.app.ProgressDialog progress;

    /** A progress dialog over the screen with the message; one at a time. */
    public void showProgress(Activity activity, String message, boolean cancelable) {
        hideProgress();
        progress = android.app.ProgressDialog.show(activity, null, message, true, cancelable);
    }

    public void hideProgress() {
        if (progress != null && progress.isShowing()) progress.dismiss();
        progress = null;
    }

    // oldhome: the design-stream cache the splash trims
    public StreamCache streamCache = new StreamCache();

    /** Saved design-stream pages (cache folder "stream"); clearOlderThan drops those last written before a time. */
    public static class StreamCache {
        public void clearOlderThan(long timestamp) {
            java.io.File[] files = new java.io.File(com.talvario.appinfo.AppGlobals.getApplication().getCacheDir(), "stream").listFiles();
            if (files != null) for (java.io.File f : files) if (f.lastModified() < timestamp) f.delete();
        }
    }
}
