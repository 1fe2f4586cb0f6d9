package com.talvario.android.gallery.base.model;

/**
 * EXIF orientation of a source image and the rotation it asks for.
 */
public class ExifInfo {
    public int exifOrientation;
    public int exifDegrees;

    public ExifInfo(int exifOrientation, int exifDegrees) {
        this.exifOrientation = exifOrientation;
        this.exifDegrees = exifDegrees;
    }
}
