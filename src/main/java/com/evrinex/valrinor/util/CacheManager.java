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

    /** The values a user request is signed with (UserDetails.toJson): the session token and the time. */
    public static String[] getSecretValues(String key) {
        return new String[]{AppConfig2.session, String.valueOf(System.currentTimeMillis())};
    }

    // fullscreen2: the full screen's loading dialog, sign-in and requests (urls of the plist config's "urls")
    public void showLoading(Activity activity) {
        showProgress(activity, "", true);
    }

    public void hideLoading() {
        hideProgress();
    }

    /** A guest's action that needs an account: the sign-in screen (origin says which action asked). */
    public void showSignInDialog(Activity activity, Object listener, int origin) {
        com.talvario.android.common.ApiCenter.get(com.talvario.hsloginapi.IHSLoginApi.class).login(null);
    }

    private static String url(Activity activity, String key) {
        return AppConfig2.getInstance().getConfig(activity).get("urls").getAsJsonObject().get(key).getAsString();
    }

    /** A page of an item's likers (offset, count); the reply arrives as "fullscreen asset likes". */
    public void loadItemLikes(Activity activity, com.evrinex.valrinor.listeners.RequestResultListener listener, int offset, int count, String itemId, String itemType) {
        com.evrinex.valrinor.requests.ServerRequest r = new com.evrinex.valrinor.requests.ServerRequest(activity, listener);
        r.tag = "fullscreen asset likes";
        r.send(AppConfig2.apiHost, url(activity, "getItemLikes").replace("{{ID}}", itemId).replace("{{TYPE}}", String.valueOf(itemType))
                .replace("{{OFFSET}}", String.valueOf(offset)).replace("{{COUNT}}", String.valueOf(count)));
    }

    /** The url and body of the details request of one of the user's own designs. */
    public java.util.ArrayList<String> getMobileItemRequest(String id, String type) {
        java.util.ArrayList<String> r = new java.util.ArrayList<>();
        r.add(url(AppConfig2.getCurrentActivity(), "getMobileItem"));
        com.google.gson.JsonObject body = new com.google.gson.JsonObject();
        body.addProperty("id", id);
        body.addProperty("type", type);
        body.addProperty("uid", AppConfig.getCurrentUser().getUserId());
        r.add(body.toString());
        return r;
    }

    /** The url of an item's details (redesign content, images, mask). */
    public String getItemUrl(String type, String id) {
        return url(AppConfig2.getCurrentActivity(), "getItem").replace("{{ID}}", id).replace("{{TYPE}}", String.valueOf(type));
    }

    /** What the screens changed in the loaded items, kept while they reload their lists. */
    public Object getCacheState() {
        return new java.util.HashMap<>(AppConfig2.itemsById);
    }

    /** Posts the signed-in user's comment on an item (replyTo: the comment answered, or ""); the reply arrives as "add comment". */
    public void addComment(Activity activity, com.evrinex.valrinor.listeners.RequestResultListener listener, String host, String itemId, String text,
                           String source, int itemType, String replyTo) {
        com.evrinex.valrinor.requests.ServerRequest r = new com.evrinex.valrinor.requests.ServerRequest(activity, listener);
        r.tag = "add comment";
        com.google.gson.JsonObject body = new com.google.gson.JsonObject();
        body.addProperty("id", itemId);
        body.addProperty("type", itemType);
        body.addProperty("text", text);
        body.addProperty("source", source);
        body.addProperty("replyTo", replyTo);
        body.addProperty("uid", AppConfig.getCurrentUser().getUserId());
        r.send(host, url(activity, "addComment"), body.toString());
    }
}
