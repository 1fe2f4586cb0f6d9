/*
 * Crops the displayed bitmap off the main thread. crop() converts the crop frame from view
 * coordinates into image pixels, records the offset and size on the shared ImageState, and decides
 * whether any crop is needed. doInBackground then either exports a cropped bitmap or reuses the
 * original, rejects results below the minimum size, and returns any failure as a Throwable.
 * onPostExecute hands the result or the error to the optional callback on the main thread.
 */
package com.talvario.android.gallery.crop.task;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvario.android.gallery.base.ImageModel;
import com.talvario.android.gallery.base.model.ExifInfo;
import com.talvario.android.gallery.crop.interfaces.BitmapCropCallback;
import com.talvario.android.gallery.crop.model.CropParams;
import com.talvario.android.gallery.crop.model.ImageState;
import com.talvario.android.gallery.crop.model.throwable.CropSizeInvalidException;
import com.talvario.android.gallery.utils.CropUtils;

import java.io.IOException;

/**
 * 按当前裁切框裁切图片，并检查结果是否满足最小尺寸限制
 */

public class BitmapCropTask extends AsyncTask<Void, Void, Throwable> {


    public Bitmap mViewBitmap;
    public final RectF mCropRect;
    public final RectF mCurrentImageRect;

    public float mCurrentScale, mCurrentAngle;
    //记录最终图片的宽和高
    public int mCroppedImageWidth, mCroppedImageHeight;
    /**
     * Offset of the crop frame's top-left corner from the image's top-left corner, in image pixels
     * rather than view pixels.
     */
    public int cropOffsetX, cropOffsetY;
    /**
     * 输出图片大小限制
     */
    public final int mMinResultImageSizeX, mMinResultImageSizeY;
    public final Bitmap.CompressFormat mCompressFormat;
    public final int mCompressQuality;
    public String mImageInputPath, mImageOutputPath;
    public final ExifInfo mExifInfo;
    public final BitmapCropCallback mCropCallback;
    public final ImageState mImageState;
    public Bitmap cropBitmap;

    public BitmapCropTask(@Nullable Bitmap viewBitmap, @NonNull ImageState imageState,
                          @NonNull CropParams cropParams,
                          @Nullable BitmapCropCallback cropCallback) {

        mViewBitmap = viewBitmap;
        mImageState = imageState;
        mCropRect = imageState.getCropRect();
        mCurrentImageRect = imageState.getCurrentImageRect();

        mCurrentScale = imageState.getCurrentScale();
        mCurrentAngle = imageState.getCurrentAngle();
        mMinResultImageSizeX = cropParams.getMinResultImageSizeX();
        mMinResultImageSizeY = cropParams.getMinResultImageSizeY();

        mCompressFormat = cropParams.getCompressFormat();
        mCompressQuality = cropParams.getCompressQuality();

        mImageInputPath = cropParams.getImageInputPath();
        mImageOutputPath = cropParams.getImageOutputPath();
        mExifInfo = cropParams.getExifInfo();

        mCropCallback = cropCallback;
    }

    @Override
    @Nullable
    public Throwable doInBackground(Void... params) {
        // These guards return an exception rather than throw it, so onPostExecute routes it to
        // onCropFailure.
        if (mViewBitmap == null) {
            return new NullPointerException("ViewBitmap is null");
        } else if (mViewBitmap.isRecycled()) {
            return new NullPointerException("ViewBitmap is recycled");
        } else if (mCurrentImageRect.isEmpty()) {
            return new NullPointerException("CurrentImageRect is empty");
        }

        try {
            if (crop()) {
                cropBitmap = CropUtils.exportCropBitmap(1, mViewBitmap, mImageState);
            } else {
                // When no crop is needed the view bitmap itself is the result, so the size check
                // below applies to its full size.
                cropBitmap = mViewBitmap;
            }
            //输出图片大小小于限制时返回错误
            if (cropBitmap.getHeight() < mMinResultImageSizeY || cropBitmap.getWidth() < mMinResultImageSizeX) {
                mViewBitmap = null;
                return new CropSizeInvalidException(mMinResultImageSizeX, mMinResultImageSizeY);
            }
            mViewBitmap = null;
        } catch (Throwable throwable) {
            return throwable;
        }

        return null;
    }

    public final boolean crop() throws IOException {

        // Dividing view distances by the current scale gives image pixels; for example, crop left
        // 150, image left 50 and scale 2 give offset round(100 / 2) = 50, and a 400-wide frame
        // gives a width of 200.
        cropOffsetX = Math.round((mCropRect.left - mCurrentImageRect.left) / mCurrentScale);
        cropOffsetY = Math.round((mCropRect.top - mCurrentImageRect.top) / mCurrentScale);

        mCroppedImageWidth = Math.round(mCropRect.width() / mCurrentScale);
        mCroppedImageHeight = Math.round(mCropRect.height() / mCurrentScale);

        // These values are stored on the ImageState before doInBackground passes that same object
        // to exportCropBitmap.
        mImageState.cropOffsetX = cropOffsetX;
        mImageState.cropOffsetY = cropOffsetY;
        mImageState.imageW = mCroppedImageWidth;
        mImageState.imageH = mCroppedImageHeight;

        final boolean shouldCrop = shouldCrop(mCroppedImageWidth, mCroppedImageHeight);
        Log.i("BitmapCropTask", "Should crop: " + shouldCrop);

        if (shouldCrop) {
            return true;
        } else {
            return false;
        }
    }

    public final boolean shouldCrop(int width, int height) {
        // The tolerance grows by one per thousand pixels of the longer side: a 2500 by 1800 crop
        // gives round(2.5) + 1 = 4, so frame edges within 4 units of the image edges, with no
        // rotation, count as unchanged.
        int edge = Math.round(Math.max(width, height) / 1000F) + 1;
        //传入了大小限制时始终裁切，否则仅在裁切框或角度有变化时裁切
        if (mMinResultImageSizeX > 0 && mMinResultImageSizeY > 0) {
            return true;
        }
        return (Math.abs(mCropRect.left - mCurrentImageRect.left) > edge
                || Math.abs(mCropRect.top - mCurrentImageRect.top) > edge
                || Math.abs(mCropRect.bottom - mCurrentImageRect.bottom) > edge
                || Math.abs(mCropRect.right - mCurrentImageRect.right) > edge
                || mCurrentAngle != 0);
    }


    @Override
    public void onPostExecute(@Nullable Throwable throwable) {
        if (mCropCallback != null) {
            if (throwable == null) {
                ImageModel imageModel = new ImageModel();
                // The reported size is the one computed in crop(), not read from cropBitmap.
                imageModel.height = mCroppedImageHeight;
                imageModel.width = mCroppedImageWidth;
                mCropCallback.onBitmapCropped(imageModel, cropBitmap);
            } else {
                mCropCallback.onCropFailure(throwable);
            }
        }
    }


}
