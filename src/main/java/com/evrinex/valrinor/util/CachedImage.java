package com.evrinex.valrinor.util;

import android.graphics.Bitmap;

import org.apache.sanselan.common.IImageMetadata;

/**
 * An instance of this class represents a 2D image, encoded for 2D rendering 
 * (e.g. bitmap), along with meta data associated with this image.
 * At least one of "bitmap" or "imageBytes" should be not null in order for the instance to
 * be valid.  
 *
 */
public class CachedImage {
	
	/**
	 * an optional 2D image object. 
	 */
    public Bitmap bitmap;    
    
    /**
     * metadata information for image
     */
    public IImageMetadata imageMetaData;  
    
    /**
     * JPEG bytes 
     */
	public byte[] imageBytes;

	/**
	 * Optional JPEG comment carried along with the image and handed to the memory cache.
	 */
	public String jpegComment;
    
    /**
     * Creates a new instance of this class
     * @param bitmap an optional 2D image object. 
     * @param imageMetaData an optional metadata information for the bitmap
     */
    public CachedImage(Bitmap bitmap, IImageMetadata imageMetaData, String jpegComment) {
    	// Builds an instance with no encoded bytes, so the bitmap must be present for the instance
    	// to be cacheable.
    	this(bitmap, imageMetaData, null, jpegComment);  
    }
    
    /**
     * Creates a new instance of this class
     * @param bitmap an optional 2D image object. 
     * @param imageMetaData an optional metadata information for the bitmap
     * @param imageBytes an optional JPEG bytes associated with this instance
     * @param jpegComment JPEG comment extracted from the image file
     */
    public CachedImage(Bitmap bitmap, IImageMetadata imageMetaData, 
    		byte[] imageBytes, String jpegComment){
    	this.bitmap = bitmap;
    	this.imageMetaData = imageMetaData;
    	this.imageBytes = imageBytes;
    	this.jpegComment = jpegComment;
    }
    
    /**
     * Creates a new instance of this class
     */
    public CachedImage(){}
}
