/*
 * Immutable holder for everything one crop needs besides the bitmap and its geometry.
 * LCImageCropGestureImageView.cropAndSaveImage builds it from its own fields and passes it to
 * BitmapCropTask together with an ImageState.
 */
package com.talvario.android.gallery.crop.model;

import android.graphics.Bitmap;

import com.talvario.android.gallery.base.model.ExifInfo;

/**
 * Output settings of one crop: minimum result size, compression, input/output paths and EXIF.
 */
public class CropParams {
    /**
     * Minimum output width and height in pixels, taken from the view's setters; they are 0 if
     * those setters were never called.
     */
    private final int minResultImageSizeX, minResultImageSizeY;
    private final Bitmap.CompressFormat compressFormat;
    private final int compressQuality;
    /**
     * The output path is null when the view was given no output uri.
     */
    private final String imageInputPath, imageOutputPath;
    private final ExifInfo exifInfo;

    public CropParams(int minResultImageSizeX, int minResultImageSizeY, Bitmap.CompressFormat compressFormat, int compressQuality,
                      String imageInputPath, String imageOutputPath, ExifInfo exifInfo) {
        this.minResultImageSizeX = minResultImageSizeX;
        this.minResultImageSizeY = minResultImageSizeY;
        this.compressFormat = compressFormat;
        this.compressQuality = compressQuality;
        this.imageInputPath = imageInputPath;
        this.imageOutputPath = imageOutputPath;
        this.exifInfo = exifInfo;
    }

    public int getMinResultImageSizeX() {
        return minResultImageSizeX;
    }

    public int getMinResultImageSizeY() {
        return minResultImageSizeY;
    }

    public Bitmap.CompressFormat getCompressFormat() {
        return compressFormat;
    }

    public int getCompressQuality() {
        return compressQuality;
    }

    public String getImageInputPath() {
        return imageInputPath;
    }

    public String getImageOutputPath() {
        return imageOutputPath;
    }

    public ExifInfo getExifInfo() {
        return exifInfo;
    }
}
