/*
 * Receives either the cropped image's model and bitmap, or the error that ended cropping.
 */
package com.talvario.android.gallery.crop.interfaces;

import android.graphics.Bitmap;

import com.talvario.android.gallery.base.ImageModel;

public interface BitmapCropCallback {

    void onBitmapCropped(ImageModel cropModel, Bitmap bitmap);

    void onCropFailure(Throwable t);
}
