/*
 * Snapshot of a crop's geometry. The crop and current image rectangles, scale, rotation angle and
 * decode sample size are set at construction. The matrix, crop parameters, image size and crop
 * offsets are assigned afterward through public fields. Rectangles are stored by reference, not
 * copied, so later edits to them show up here.
 */
package com.talvario.android.gallery.crop.model;

import android.graphics.Matrix;
import android.graphics.RectF;

public class ImageState {
    public RectF cropRect;
    public RectF currentImageRect;

    public float currentScale;
    public float currentAngle;
    public Matrix matrix;
    public CropParams  cropParams;
    public int sampleSize;
    public int imageW;
    public int imageH;
    public int cropOffsetX;
    public int cropOffsetY;

    public ImageState(RectF cropRect, RectF currentImageRect, float currentScale, float currentAngle,
                      int sampleSize) {
        this.cropRect = cropRect;
        this.currentImageRect = currentImageRect;
        this.currentScale = currentScale;
        this.currentAngle = currentAngle;
        this.sampleSize = sampleSize;
    }

    public RectF getCropRect() {
        return cropRect;
    }

    public RectF getCurrentImageRect() {
        return currentImageRect;
    }

    public float getCurrentScale() {
        return currentScale;
    }

    public float getCurrentAngle() {
        return currentAngle;
    }


}
