/*
 * Decodes an image from a content uri in two passes, first the bounds and then the pixels with a
 * power-of-two sample size. It reads the EXIF orientation from a third stream and rotates the
 * bitmap upright before showing it. The view always draws through mCurrentImageMatrix; the post*
 * methods change that matrix in place, push it to the view and notify the listener, while
 * applyMatrix replaces it without notifying. Subclasses hook onImageLoaded to place the image and
 * later reuse the stored paths and ExifInfo when cropping.
 */
package com.talvario.android.gallery.crop.views.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.talvario.android.gallery.base.model.ExifInfo;
import com.talvario.android.gallery.utils.BitmapLoadUtils;

import java.io.IOException;
import java.io.InputStream;

/**
 * Image view drawn through a matrix (scale, rotate, translate) with the image decoded upright from
 * a uri, downsampled to at most MAX_SIDE pixels a side.
 */
public class LCImageTransformImageView extends AppCompatImageView {
    private static final int MAX_SIDE = 2048;

    public interface TransformImageListener {
        void onLoadComplete();

        void onLoadFailure(@NonNull Exception e);

        void onRotate(float currentAngle);

        void onScale(float currentScale);

        void onTranslate(float deltaX, float deltaY);

        void onRestoreLoadComplete();
    }

    protected final Matrix mCurrentImageMatrix = new Matrix();
    protected TransformImageListener mTransformImageListener;
    protected Bitmap mViewBitmap;
    protected String mImageInputPath, mImageOutputPath;
    protected ExifInfo mExifInfo;
    /**
     * Kept as a copy, so later changes to the caller's matrix do not move this image.
     */
    public Matrix mLastCropMatrix;

    public LCImageTransformImageView(Context context) {
        super(context);
        // setImageMatrix only takes effect in MATRIX scale type; other scale types ignore the
        // matrix.
        setScaleType(ScaleType.MATRIX);
    }

    public void setTransformImageListener(TransformImageListener listener) {
        mTransformImageListener = listener;
    }

    /** Matrix saved by an earlier visit of this image; applied instead of the initial fit. */
    public void setTransformMatrix(Matrix matrix) {
        mLastCropMatrix = matrix == null ? null : new Matrix(matrix);
    }

    public boolean isTransformBefore() {
        return mLastCropMatrix != null;
    }

    public void setImageUri(@NonNull Uri imageUri, Uri outputUri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This pass only fills outWidth and outHeight. A stream cannot be rewound, so each pass
        // opens a new one.
        try (InputStream in = getContext().getContentResolver().openInputStream(imageUri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        options.inSampleSize = 1;
        // Doubles the sample size until the longer side fits: for 5000 px, 5000/1 and 5000/2 are
        // too large and 5000/4 = 1250 fits, so the sample size is 4. If the bounds could not be
        // read, outWidth is -1 and the loop stops at 1.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap;
        try (InputStream in = getContext().getContentResolver().openInputStream(imageUri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        // A decode failure is reported both to the listener and through the thrown IOException.
        if (bitmap == null) {
            IOException e = new IOException("cannot decode " + imageUri);
            if (mTransformImageListener != null) {
                mTransformImageListener.onLoadFailure(e);
            }
            throw e;
        }
        int orientation = ExifInterface.ORIENTATION_NORMAL;
        try (InputStream in = getContext().getContentResolver().openInputStream(imageUri)) {
            // Any failure reading EXIF leaves the orientation NORMAL and the image unrotated.
            orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, orientation);
        } catch (Exception ignored) {
        }
        // Only the three pure rotations become degrees; flipped orientations give 0, while the raw
        // value is still kept in ExifInfo.
        int degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180 : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        if (degrees != 0) {
            Matrix m = new Matrix();
            m.setRotate(degrees);
            // The rotated copy becomes the view bitmap, so all later matrix maths and crops work
            // in upright pixel coordinates.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        }
        mExifInfo = new ExifInfo(orientation, degrees);
        mImageInputPath = imageUri.getPath();
        mImageOutputPath = outputUri == null ? null : outputUri.getPath();
        mViewBitmap = bitmap;
        setImageBitmap(bitmap);
        // Called last, after mViewBitmap is set, so the subclass can place the image.
        onImageLoaded();
    }

    protected void onImageLoaded() {
    }

    public Bitmap getViewBitmap() {
        return mViewBitmap;
    }

    public Matrix getCurrentMatrix() {
        // A copy, so callers cannot alter the live matrix.
        return new Matrix(mCurrentImageMatrix);
    }

    public float getCurrentScale() {
        return getMatrixScale(mCurrentImageMatrix);
    }

    public float getCurrentAngle() {
        return getMatrixAngle(mCurrentImageMatrix);
    }

    public float getMatrixScale(Matrix matrix) {
        float[] v = new float[9];
        matrix.getValues(v);
        // Scale is the length of the matrix's first column, which rotation does not change: scale
        // 2 rotated 90 degrees has MSCALE_X 0 and MSKEW_Y 2, giving 2.
        return (float) Math.sqrt(v[Matrix.MSCALE_X] * v[Matrix.MSCALE_X] + v[Matrix.MSKEW_Y] * v[Matrix.MSKEW_Y]);
    }

    public float getMatrixAngle(Matrix matrix) {
        float[] v = new float[9];
        matrix.getValues(v);
        // MSKEW_X holds -sin times the scale and MSCALE_X holds cos times the scale. A 30-degree
        // rotation gives atan2(-0.5s, 0.866s) = -30, which negation turns into 30.
        return (float) -(Math.atan2(v[Matrix.MSKEW_X], v[Matrix.MSCALE_X]) * (180 / Math.PI));
    }

    protected void applyMatrix(Matrix matrix) {
        mCurrentImageMatrix.set(matrix);
        setImageMatrix(mCurrentImageMatrix);
    }

    public void postScale(float deltaScale, float px, float py) {
        // A zero factor is skipped because it would make the matrix non-invertible, and the
        // subclass inverts it to find the crop bounds.
        if (deltaScale != 0) {
            mCurrentImageMatrix.postScale(deltaScale, deltaScale, px, py);
            setImageMatrix(mCurrentImageMatrix);
            if (mTransformImageListener != null) {
                mTransformImageListener.onScale(getCurrentScale());
            }
        }
    }

    public void postRotate(float deltaAngle, float px, float py) {
        if (deltaAngle != 0) {
            mCurrentImageMatrix.postRotate(deltaAngle, px, py);
            setImageMatrix(mCurrentImageMatrix);
            if (mTransformImageListener != null) {
                mTransformImageListener.onRotate(getCurrentAngle());
            }
        }
    }

    public void postTranslate(float deltaX, float deltaY) {
        // Listeners get the delta, not the new position.
        if (deltaX != 0 || deltaY != 0) {
            mCurrentImageMatrix.postTranslate(deltaX, deltaY);
            setImageMatrix(mCurrentImageMatrix);
            if (mTransformImageListener != null) {
                mTransformImageListener.onTranslate(deltaX, deltaY);
            }
        }
    }
}
