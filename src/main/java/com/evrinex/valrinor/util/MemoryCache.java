/*
 * Keeps decoded images with their metadata in memory under string keys, tracking an estimated byte
 * total against a limit. put adjusts the total for a replaced entry, stores the new one and then
 * calls checkSize, which removes entries in the map's iteration order until the total fits.
 */
package com.evrinex.valrinor.util;

import android.graphics.Bitmap;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.sanselan.common.IImageMetadata;

public class MemoryCache {
    public Map<String, CachedImage> cache = new ConcurrentHashMap<String, CachedImage>(new LinkedHashMap<String, CachedImage>(10, 0.75f, true));
    public long size = 0;// current allocated size
    public long limit = 1000000;// max memory in bytes

    /**
     * Replaces the 1000000 default; e.g. a 192 MB max heap gives a 32 MB limit.
     */
    public MemoryCache(){
        //use a sixth of the maximum heap size
        setLimit(Runtime.getRuntime().maxMemory()/6);
    }

    public void setLimit(long new_limit){
        limit = new_limit;
    }

    public CachedImage get(String id){
        try{
            // A null id makes the ConcurrentHashMap throw NullPointerException, which is caught
            // and turned into null.
            if(!cache.containsKey(id))
                return null;
            return cache.get(id);
        }
        catch (NullPointerException e){
            e.printStackTrace();
            return null;
        }
    }

    public void put(String id, Bitmap bitmap, IImageMetadata imageMetaData, String jpegComment){
        try{
            // Subtracting the old bitmap first keeps size equal to the sum over current entries
            // when an id is put again.
            if(cache.containsKey(id))
                size -= getSizeInBytes(cache.get(id).bitmap);
            cache.put(id, new CachedImage(bitmap, imageMetaData, jpegComment));
            size += getSizeInBytes(bitmap);
            checkSize();
        } catch (Throwable th){
            th.printStackTrace();
        }
    }

    public final void checkSize() {
    	try{ // can fail if a bitmap is in use or recycled
	        if(size>limit){
	            Iterator<Map.Entry<String, CachedImage>> iter=cache.entrySet().iterator();
	            while(iter.hasNext()){
	                Map.Entry<String, CachedImage> entry=iter.next();
	                size-=getSizeInBytes(entry.getValue().bitmap);
	                iter.remove();
	                if(size<=limit)
	                    break;
	            }
	        }
    	}catch(Exception e){e.printStackTrace();}
    }

    public void clear() {
        try{
            cache.clear();
            size=0;
        }
        catch (NullPointerException ex){
            ex.printStackTrace();
        }
    }

    public long getSizeInBytes(Bitmap bitmap) {
        if(bitmap==null)
            return 0;
        // Row bytes times height; e.g. a 100x100 ARGB_8888 bitmap has 400 row bytes, giving 40000.
        return bitmap.getRowBytes() * bitmap.getHeight();
    }
}
