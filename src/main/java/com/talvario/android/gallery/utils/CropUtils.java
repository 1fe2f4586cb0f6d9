package com.talvario.android.gallery.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import com.talvario.android.gallery.crop.model.ImageState;

public class CropUtils {

    /**
     * captureRatio scales the stored crop offsets down to this bitmap's size, and the crop size is
     * divided by the current scale. For example, an offset of 400 with a ratio of 2 becomes 200.
     */
    public static Bitmap exportCropBitmap(int captureRatio, Bitmap mBitmap, ImageState mImageState) {
        // get current crop properties
        float currentScale = mImageState.currentScale;
        float currentAngle = mImageState.currentAngle;
        int previewWidth = mBitmap.getWidth();
        int previewHeight = mBitmap.getHeight();
        int currentImageWidth = previewWidth;
        int currentImageHeight = previewHeight;
        int cropOffsetX = mImageState.cropOffsetX / captureRatio;
        int cropOffsetY = mImageState.cropOffsetY / captureRatio;
        RectF cropRect = mImageState.cropRect;
        int cropRectWidth = Math.round(cropRect.width() / currentScale);
        int cropRectHeight = Math.round(cropRect.height() / currentScale);

        // create rect of image size
        RectF originRect = new RectF();
        originRect.set(0, 0, currentImageWidth, currentImageHeight);
        // The corners of the unrotated image are rotated so their bounding box gives the shift the
        // rotation causes.
        float[] these = RectUtils.getCornersFromRect(originRect);
        float[] originTransforms = new float[8];

        // rotate image size rect
        Matrix matrix = new Matrix();
        matrix.postRotate(currentAngle);
        matrix.mapPoints(originTransforms, these);

        // convert back to rect
        RectF transformRect = RectUtils.trapToRect(originTransforms);
        // find out translation that needs to be done because of rotation
        float dx = Math.abs(transformRect.left - originRect.left);
        float dy = Math.abs(transformRect.top - originRect.top);
        // new bitmap in memory to put result in:
        Bitmap resultBitmap = Bitmap.createBitmap(currentImageWidth, currentImageHeight, Bitmap.Config.ARGB_8888);
        // canvas on top of result image
        Canvas canvas = new Canvas(resultBitmap);

        int deltaX = (int) (-cropOffsetX + dx);
        int deltaY = (int) (-cropOffsetY + dy);
        // draw the rotated image on correct spot of canvas:
        canvas.translate(deltaX, deltaY);

        Paint paint = new Paint();
        paint.setFilterBitmap(true);

        Matrix rotateMatrix = new Matrix();
        rotateMatrix.postRotate(currentAngle);

        // draw rotated image
        canvas.drawBitmap(mBitmap, rotateMatrix, paint);

        // crop image to canvas result:
        return Bitmap.createBitmap(resultBitmap, 0, 0, Math.min(currentImageWidth, cropRectWidth), Math.min(currentImageHeight, cropRectHeight));
    }

}
