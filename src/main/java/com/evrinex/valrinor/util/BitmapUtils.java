package com.evrinex.valrinor.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import java.io.FileInputStream;

/**
 * Static helpers for scaling, cropping, decoding and sizing Android bitmaps; every method returns
 * a new bitmap or value and none recycles its input.
 */
public class BitmapUtils {

    /**
     * 
     * scale a bitmap to the size of the given width and height, the ratio of
     * width to height might be not the same as original bitmap.
     * 
     * @param bitmapOrg
     *            the orignial bitmap need to ba scaled.
     * @param newWidth
     *            target width
     * @param newHeight
     *            target height
     */
    public static Bitmap scaleBitmap(Bitmap bitmapOrg, float newWidth, float newHeight){
        return scaleBitmap(bitmapOrg, newWidth, newHeight, false);
    }    
    
    /**
     * 
     * scale a bitmap to the size of the given width and height, the ratio of
     * width to height might be not the same as original bitmap.
     * 
     * @param bitmapOrg
     *            the original bitmap need to ba scaled.
     * @param newWidth
     *            target width
     * @param newHeight
     *            target height
     * @param isKeepAspectRatio
     *            true if keep aspect ratio
     */
    public static Bitmap scaleBitmap(
        Bitmap bitmapOrg,
        float newWidth,
        float newHeight,
        boolean isKeepAspectRatio) {
        // A null bitmap or a non-positive target size returns the input unchanged rather than
        // throwing, so callers may get back the very same instance.
        if (bitmapOrg == null || newHeight <= 0 || newWidth <= 0)
            return bitmapOrg;

        float bWidth = bitmapOrg.getWidth();
        float bHeight = bitmapOrg.getHeight();
        if (bWidth <= 0 || bHeight <= 0)
            return bitmapOrg;

        // calculate the scale
        if (isKeepAspectRatio) {
            // With aspect kept, the limiting side is kept and the other shrinks: a 400x200 source
            // into 100x100 gives ratio 2 > 1, so the target becomes 100x50.
            float oriRatio = bWidth / bHeight;
            float newRatio = newWidth / newHeight;
            if (oriRatio > newRatio) {
                newHeight = newWidth / oriRatio;
            }
            else {
                newWidth = newHeight * oriRatio;
            }
        }
        // Scale factors are relative to the source size, so the matrix maps the full source
        // rectangle onto the target rectangle.
        float scaleWidth = ((float)newWidth) / bWidth;
        float scaleHeight = ((float)newHeight) / bHeight;

        // create a matrix for the manipulation
        Matrix matrix = new Matrix();

        // resize the bitmap
        matrix.postScale(scaleWidth, scaleHeight);

        // recreate the new Bitmap
        return Bitmap.createBitmap(bitmapOrg, 0, 0, (int)bWidth, (int)bHeight, matrix, true);
    }
    
    /**
     * Picks the decode sample size from the bounds already read into options; it returns 1 when
     * the image fits within the requested size.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        final int height = options.outHeight;
        final int width = options.outWidth;
        
        // Each ratio is rounded to the nearest integer and the smaller one wins, so one side may
        // stay larger than requested: 1000x500 into 300x300 gives round(3.33)=3 and round(1.67)=2,
        // so 2.
        if (height > reqHeight || width > reqWidth) {
            // Calculate ratios of height and width to requested height and width
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);

            // Choose the smallest ratio as inSampleSize value
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }

        return inSampleSize;
    }
    
    
    /**
     * 
     * @param originalBitmap original bitmap instance
     * @param requestedWidth target width of the wanted bitmap
     * @param requestedHeight target height of the wanted bitmap
     * @return the bitmap based on the original one, which fits to the wanted width and height, should
     * 			be the same ratio as the requested width and height 
     */
    public static Bitmap getAdjustedBackgroundBitmap(Bitmap originalBitmap, int requestedWidth,
    		int requestedHeight) {
    	
    	// A null source yields null; other inputs are not checked, so a requested width or height
    	// of zero divides by zero below.
    	if (originalBitmap == null) {
    		return null;
    	}
    	
    	 // The original bitmap's ratio:
    	float bitmapRatio = (float) originalBitmap.getWidth() / (float) originalBitmap.getHeight();
    	
    	int left;
    	int right;
    	int top;
    	int bottom;
        // Center-crop: a source wider than the target ratio keeps its full height and trims equal
        // margins left and right; otherwise it keeps full width and trims top and bottom.
        if (bitmapRatio >= ((float) requestedWidth / (float) requestedHeight)) {
        	//use the height of the original bitmap as the base and calculate the needed width
        	//crop from left and right
        	float ratio = (float) originalBitmap.getHeight() / (float) requestedHeight;
        	// Example: a 1000x500 source into 200x200 gives ratio 2.5, a crop width of 500 and
        	// left margin 250.
        	int width = Math.round((float)requestedWidth * ratio);
        	int height = originalBitmap.getHeight();
        	
        	left = (originalBitmap.getWidth() - width) / 2;
        	right = left + width;
        	top = 0;
        	bottom = height;
        } else {
        	//use the width of the original bitmap as the base and calculate the needed height
        	//crop from top and bottom
        	float ratio = (float) originalBitmap.getWidth() / (float) requestedWidth;
        	int width = originalBitmap.getWidth();
        	int height = Math.round((float)requestedHeight * ratio);
        	
        	left = 0;
        	right = left + width;
        	
        	top = (originalBitmap.getHeight() - height) / 2;
        	bottom = top + height;
        }
        
        //create the final bitmap
        Bitmap bitmap = Bitmap.createBitmap(requestedWidth, requestedHeight, originalBitmap.getConfig());    	
    	
        //draw the cropped area
        Canvas canvas = new Canvas(bitmap);
        Rect src = new Rect(left, top, right, bottom);
        Rect dest = new Rect(0, 0, requestedWidth, requestedHeight);
        // The cropped rectangle is stretched into the full requested size, so the output always
        // has exactly the requested dimensions.
        canvas.drawBitmap(originalBitmap, src, dest, UITools.getGenericBitmapPaint());
        
        return bitmap;        
    }

    /**
     * Decode errors are printed and swallowed; null is returned on any failure.
     */
    public static Bitmap getBitmapFromFile(String fileName, BitmapFactory.Options options) {
        Bitmap bitmap = null;
        FileInputStream stream = null;
        try {
            stream = new FileInputStream(fileName);
            bitmap = BitmapFactory.decodeStream(stream, null, options);
            
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            // If opening the file failed the stream is still null, and the resulting exception
            // from close is swallowed by the empty catch.
            try {
                stream.close();
            }
            catch (Exception e) {
                
            }
        }

        return bitmap;
    }
    
    public static Bitmap getBitmapFromByteArray(byte[] bytes, BitmapFactory.Options options) {
        Bitmap bitmap = null;
        
        try {
        	bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }
    
    /**
     * Two-pass decode: the first pass with inJustDecodeBounds reads only dimensions, and the
     * second decodes with the computed sample size.
     */
    public static Bitmap decodeSampleBitmapFromByteArray(byte[] bitmapByteArray, int reqWidth, int reqHeight) {        

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bitmapByteArray, 0, bitmapByteArray.length, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(bitmapByteArray, 0, bitmapByteArray.length, options);
    }
    
    /**
     * Estimates how many bitmaps of the given size fit in the heap the runtime can still grow
     * into, measured against memory already reserved rather than memory in use.
     */
    public static int getMaxNumberOfBitmapsPossibleToAllocate (
            int width, 
            int height, 
            int bytesPerPixel) {
        long maxJavaHeap = Runtime.getRuntime().maxMemory();
        long totalAllocatedMemory =  Runtime.getRuntime().totalMemory();
        
        // The product is computed in int before widening to long, so very large dimensions can
        // overflow.
        long totalBytessPerBitmap = width * height * bytesPerPixel;
        // A zero-sized bitmap costs nothing, so the count is unbounded.
        if (totalBytessPerBitmap == 0) {
            return Integer.MAX_VALUE;
        }
        return (int) ((maxJavaHeap - totalAllocatedMemory) / totalBytessPerBitmap);
    }
    
    /**
     * Gets the cropped bitmap to a circle out of a bitmap
     */
    public static Bitmap getCircleCroppedBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        
        //get the target
        int x = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap output = Bitmap.createBitmap(x,
                x, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final int min = Math.min(bitmap.getWidth(), bitmap.getHeight());
        int width = (bitmap.getWidth() - min) / 2;
        int height = (bitmap.getHeight() - min) / 2;
        final Rect src = new Rect(width, height, width + min, height + min);
        final Rect dest = new Rect(0, 0, x, x);
        
        //set up paint
        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        

        //fill with transperant
        canvas.drawARGB(0, 0, 0, 0);
        
        //draw background circle
        paint.setColor(0xff424242);
        // Integer division: an odd side such as 101 gives a radius of 50.
        float radius = x / 2;
        canvas.drawCircle(radius, radius, radius, paint);
        
        //draw bitmap
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, src, dest, paint);        
        
        return output;
    }
    
    /**
     * Stretches originBitmap to the size of sizeBitmap
     */
    public static Bitmap getSameSizeBitmap(Bitmap sizeBitmap, Bitmap originBitmap) {
        
        // calculate the scale
        float scaleWidth = (float) sizeBitmap.getWidth() / (float) originBitmap.getWidth();
        float scaleHeight = (float) sizeBitmap.getHeight() / (float) originBitmap.getHeight();

        // create a matrix for the manipulation
        Matrix matrix = new Matrix();

        // resize the bitmap
        matrix.postScale(scaleWidth, scaleHeight);

        // recreate the new Bitmap
        return Bitmap.createBitmap(originBitmap, 0, 0, originBitmap.getWidth(), originBitmap.getHeight(), matrix, true);
    }

    // oldhome: home background decoding
    /** True when at least one bitmap of this size still fits in the heap. */
    public static boolean canAllocate(int width, int height, int bytesPerPixel) {
        return getMaxNumberOfBitmapsPossibleToAllocate(width, height, bytesPerPixel) >= 1;
    }

    /** Decodes a resource scaled down to about the requested size. */
    public static Bitmap decodeSampledResource(android.content.res.Resources res, int resId, int reqWidth, int reqHeight, Bitmap.Config config) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = config;
        return BitmapFactory.decodeResource(res, resId, options);
    }
}
