/*
 * Keeps the bitmap covering the crop rect supplied by the overlay. The first setCropRect or image
 * load that finds both a bitmap and a non-empty rect places the image, either with the saved
 * matrix or by scaling it to cover the rect. Later rect changes only re-wrap the image. Drag and
 * pinch gestures translate and scale the matrix inherited from LCImageTransformImageView, and
 * lifting the finger pulls the image back over the rect. cropAndSaveImage snapshots the rect, the
 * image bounds, the scale and the angle into an ImageState and crops on a pool thread.
 */
package com.talvario.android.gallery.crop.views.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.talvario.android.gallery.crop.interfaces.BitmapCropCallback;
import com.talvario.android.gallery.crop.interfaces.CropBoundsChangeListener;
import com.talvario.android.gallery.crop.model.CropParams;
import com.talvario.android.gallery.crop.model.ImageState;
import com.talvario.android.gallery.crop.task.BitmapCropTask;
import com.talvario.android.gallery.utils.RectUtils;

/**
 * Crop image view: keeps the image covering the crop rect, lets the user drag and pinch it, and
 * crops the bitmap to the part under the crop rect.
 */
public class LCImageCropGestureImageView extends LCImageTransformImageView {
    private final RectF mCropRect = new RectF();
    private CropBoundsChangeListener mCropBoundsChangeListener;
    private int mMinResultImageSizeX, mMinResultImageSizeY;
    /**
     * mPlaced records that placeImage has run, so later crop rect changes keep the user's position
     * instead of fitting the image again.
     */
    private boolean mScaleEnabled = true, mRotateEnabled = true, mPlaced;
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;

    public LCImageCropGestureImageView(Context context) {
        super(context);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                postScale(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // onScroll distances are the previous position minus the current one, so they are
                // negated to move the image with the finger.
                postTranslate(-distanceX, -distanceY);
                return true;
            }
        });
    }

    public void setCropBoundsChangeListener(CropBoundsChangeListener listener) {
        mCropBoundsChangeListener = listener;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setRotateEnabled(boolean enabled) {
        mRotateEnabled = enabled;
    }

    public void setMinResultImageSizeX(int size) {
        mMinResultImageSizeX = size;
    }

    public void setMinResultImageSizeY(int size) {
        mMinResultImageSizeY = size;
    }

    /**
     * Nothing is reshaped here; the ratio is only forwarded to the listener, which
     * LCImageCropContainer points at the overlay.
     */
    public void setTargetAspectRatio(float ratio) {
        if (mCropBoundsChangeListener != null) {
            mCropBoundsChangeListener.onCropAspectRatioChanged(ratio);
        }
    }

    /** The crop area in view coordinates, from the overlay. */
    public void setCropRect(RectF cropRect) {
        mCropRect.set(cropRect);
        // Either order works: whichever of the crop rect and the bitmap arrives second triggers
        // the first placement.
        if (!mPlaced) {
            placeImage();
        } else {
            setImageToWrapCropBounds();
        }
    }

    @Override
    protected void onImageLoaded() {
        placeImage();
    }

    private void placeImage() {
        // Returns without setting mPlaced, so the later arrival of the bitmap or the rect retries
        // the placement.
        if (mViewBitmap == null || mCropRect.isEmpty()) {
            return;
        }
        mPlaced = true;
        if (mLastCropMatrix != null) {
            applyMatrix(mLastCropMatrix);
        } else {
            float w = mViewBitmap.getWidth(), h = mViewBitmap.getHeight();
            // The larger ratio makes the image cover the rect. For example, a 2000x1000 bitmap in
            // a 900x900 rect takes max(0.45, 0.9) = 0.9, giving 1800x900 centred on the rect.
            float scale = Math.max(mCropRect.width() / w, mCropRect.height() / h);
            Matrix m = new Matrix();
            m.setScale(scale, scale);
            m.postTranslate(mCropRect.centerX() - w * scale / 2, mCropRect.centerY() - h * scale / 2);
            applyMatrix(m);
        }
        setImageToWrapCropBounds();
        if (mTransformImageListener != null) {
            mTransformImageListener.onLoadComplete();
            if (mLastCropMatrix != null) {
                // Called after onLoadComplete, and only when the saved matrix was used.
                mTransformImageListener.onRestoreLoadComplete();
            }
        }
    }

    public void setImageToWrapCropBounds() {
        setImageToWrapCropBounds(true);
    }

    /** Scales up and moves the image so that it covers the whole crop rect (no animation). */
    public void setImageToWrapCropBounds(boolean animate) {
        if (mViewBitmap == null || mCropRect.isEmpty()) {
            return;
        }
        float w = mViewBitmap.getWidth(), h = mViewBitmap.getHeight();
        RectF b = cropBoundsInImage();
        // Tells how many times too small the image is for the crop bounds. Bounds 1200 wide on a
        // 1000-wide bitmap give 1.2, so the image is scaled 1.2 times about the crop centre and
        // the bounds are measured again.
        float grow = Math.max(b.width() / w, b.height() / h);
        if (grow > 1f) {
            postScale(grow, mCropRect.centerX(), mCropRect.centerY());
            b = cropBoundsInImage();
        }
        // Shift in bitmap pixels that brings the bounds back inside the bitmap; left -50 gives dx
        // 50. It is negated and mapped as a vector, which applies scale and rotation but not
        // translation, because moving the window right over the bitmap means moving the image left
        // on screen.
        float dx = b.left < 0 ? -b.left : b.right > w ? w - b.right : 0;
        float dy = b.top < 0 ? -b.top : b.bottom > h ? h - b.bottom : 0;
        float[] v = {-dx, -dy};
        mCurrentImageMatrix.mapVectors(v);
        postTranslate(v[0], v[1]);
    }

    /** Bounds of the crop rect in bitmap pixels. */
    private RectF cropBoundsInImage() {
        Matrix inverse = new Matrix();
        mCurrentImageMatrix.invert(inverse);
        float[] corners = RectUtils.getCornersFromRect(mCropRect);
        inverse.mapPoints(corners);
        return RectUtils.trapToRect(corners);
    }

    public void postRotate(float deltaAngle) {
        // Rotating about the crop centre keeps the image point under that centre fixed.
        postRotate(deltaAngle, mCropRect.centerX(), mCropRect.centerY());
    }

    public void cancelAllAnimations() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a bitmap the touch is not consumed.
        if (mViewBitmap == null) {
            return false;
        }
        if (mScaleEnabled) {
            // Pinch scaling reaches the image only while scaling is enabled; dragging is always
            // active.
            mScaleDetector.onTouchEvent(event);
        }
        mGestureDetector.onTouchEvent(event);
        // When a gesture ends or is cancelled, the image is pulled back to cover the crop rect.
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            setImageToWrapCropBounds();
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    public void cropAndSaveImage(Bitmap.CompressFormat compressFormat, int compressQuality, BitmapCropCallback cropCallback) {
        if (mViewBitmap == null) {
            // The failure is reported through the callback instead of being thrown.
            cropCallback.onCropFailure(new NullPointerException("ViewBitmap is null"));
            return;
        }
        // Wraps first, so the crop rect lies fully on the image before the state is captured.
        setImageToWrapCropBounds(false);
        float[] corners = RectUtils.getCornersFromRect(new RectF(0, 0, mViewBitmap.getWidth(), mViewBitmap.getHeight()));
        mCurrentImageMatrix.mapPoints(corners);
        // The image bounds in view coordinates come from the four bitmap corners mapped through
        // the current matrix; the crop rect is copied so later moves do not change the snapshot.
        ImageState imageState = new ImageState(new RectF(mCropRect), RectUtils.trapToRect(corners), getCurrentScale(), getCurrentAngle(), 1);
        CropParams cropParams = new CropParams(mMinResultImageSizeX, mMinResultImageSizeY, compressFormat, compressQuality,
                mImageInputPath, mImageOutputPath, mExifInfo);
        // Runs on AsyncTask's shared thread pool instead of the default serial executor, so a crop
        // does not wait behind other queued tasks.
        new BitmapCropTask(mViewBitmap, imageState, cropParams, cropCallback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
