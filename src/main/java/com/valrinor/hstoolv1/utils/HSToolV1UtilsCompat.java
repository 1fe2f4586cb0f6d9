/*
 * Loads images from content URIs scaled toward the window size, reads image dimensions and file
 * bytes, and turns bytes or bitmaps into Base64 text. getCompatBitmap decodes twice through
 * getBitmapFromUri, opening a fresh stream each time. The first pass reads bounds only; the second
 * decodes with the sample size from calculateInSampleSize.
 */
package com.valrinor.hstoolv1.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.util.Base64;

import androidx.annotation.Nullable;

import com.talvario.appinfo.AppGlobals;
import com.talvario.utils.WindowUtils;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;

public class HSToolV1UtilsCompat {

    @Nullable
    public static Bitmap getCompatBitmap(Uri imageUri) {
        if (imageUri == null) {
            return null;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, the first pass only fills outWidth and outHeight and
        // returns no bitmap.
        options.inJustDecodeBounds = true;

        getBitmapFromUri(imageUri, options);

        Point point = WindowUtils.getWindowSize();
        options.inSampleSize = calculateInSampleSize(options, point.x, point.y);

        options.inJustDecodeBounds = false;

        return getBitmapFromUri(imageUri, options);
    }

    public static Bitmap getBitmapFromUri(Uri imageUri, BitmapFactory.Options options) {
        Bitmap bitmap = null;

        // Try-with-resources closes the stream. An unreadable URI or a decode error is printed and
        // yields null.
        try (InputStream stream = AppGlobals.getApplication().getContentResolver().openInputStream(imageUri)) {
            bitmap = BitmapFactory.decodeStream(stream, null, options);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    public static int calculateInSampleSize(BitmapFactory.Options options, int maxWidth, int maxHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // Example: a 4000 by 3000 image against a 1080 by 1920 window gives a widthRatio of 4 and
        // a heightRatio of 2, and the smaller value, 2, is used. A ratio can round to 0, for
        // example a height of 500 against 1920. BitmapFactory treats any sample size of 1 or less
        // as 1.
        if (height > maxHeight || width > maxWidth) {

            final int heightRatio = Math.round((float) height / (float) maxHeight);
            final int widthRatio = Math.round((float) width / (float) maxWidth);

            inSampleSize = Math.min(heightRatio, widthRatio);
        }

        return inSampleSize;
    }

    public static byte[] readStream(String imagepath)throws Exception{
        FileInputStream fs = new FileInputStream(imagepath);
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = 0;
        // Copies the whole file into memory in chunks of up to 1024 bytes.
        while( (len = fs.read(buffer)) != -1){
            outStream.write(buffer, 0, len);
        }
        outStream.close();
        fs.close();
        return outStream.toByteArray();
    }

    /**
     * Decodes only the header, without allocating pixels. The width goes at index 0 and the height
     * at index 1.
     */
    public static int[] getBitmapWidthAndHeight(String path) {
        int [] arr = new int[2];
        arr[0] = arr[1] = 0;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(path, options);

        arr[1] = options.outHeight;
        arr[0] = options.outWidth;

        return  arr;
    }

    public static String byte2Base64(byte[] b) {
        return Base64.encodeToString(b, Base64.DEFAULT);
    }


    public static String bitmap2Base64(Bitmap bitmap, int bitmapQuality) {
        String bitmapString = "";
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // PNG is lossless, so Android ignores the quality value. Base64.DEFAULT output includes
        // line breaks.
        bitmap.compress(Bitmap.CompressFormat.PNG, bitmapQuality, outputStream);
        byte[] bitmapBytes = outputStream.toByteArray();
        bitmapString = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
        return bitmapString;
    }
}
