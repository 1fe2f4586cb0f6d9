/*
 * Shows a drawable through three matrices: baseMatrix fits the picture inside the view, centred
 * with its aspect ratio kept; suppMatrix holds the user's zoom and pan; drawMatrix is their
 * product and is what the view draws with. Pinches and double-taps scale suppMatrix and drags
 * translate it. Each change ends in apply(), which shifts suppMatrix so that on each axis the
 * picture covers the view if it is larger and is centred if it is smaller. A new drawable resets
 * the zoom, and a size change refits the base. While zoomed past 1x, the parent is asked not to
 * intercept touches.
 */
package com.talvario.commonview.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/** An image view that fits its picture and lets it be pinched (1x-3x), dragged and double-tapped. */
public class PhotoView extends AppCompatImageView implements IPhotoView {
    /**
     * Upper bound for the suppMatrix scale; onScale keeps the lower bound at 1.
     */
    private static final float MAX_SCALE = 3f;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float scale = getScale();
                // Clamps the factor so scale times factor stays within [1, MAX_SCALE]: at scale
                // 2.5 a factor of 1.5 becomes min(3 / 2.5, 1.5) = 1.2, giving exactly 3; at scale
                // 1.2 a factor of 0.5 becomes 1 / 1.2, giving exactly 1.
                factor = Math.max(1f / scale, Math.min(MAX_SCALE / scale, factor));
                suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // The detector's distances are the previous position minus the current one, so
                // they are negated to move the picture with the finger.
                suppMatrix.postTranslate(-dx, -dy);
                apply();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Any zoom above 1x goes back to 1x; at 1x it zooms to 2x around the tapped point.
                setScale(getScale() > 1f ? 1f : 2f, e.getX(), e.getY());
                return true;
            }
        });
    }

    /**
     * Reads the user zoom only, relative to the fitted size, not the on-screen pixel scale;
     * suppMatrix only ever gets uniform scales and translations, so MSCALE_X is enough.
     */
    public float getScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public void setScale(float scale) {
        setScale(scale, getWidth() / 2f, getHeight() / 2f);
    }

    /**
     * Resetting first drops the current pan, so the new scale is absolute rather than multiplied
     * by the old one.
     */
    public void setScale(float scale, float focusX, float focusY) {
        suppMatrix.reset();
        suppMatrix.postScale(scale, scale, focusX, focusY);
        apply();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Java assigns this class's fields only after super() returns, so a drawable set from the
        // layout attributes arrives while suppMatrix is still null.
        if (suppMatrix == null) {
            return; // still inside the superclass constructor; onSizeChanged sets the matrices later
        }
        // A new picture always starts at 1x with no pan.
        suppMatrix.reset();
        updateBase();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBase();
    }

    private void updateBase() {
        Drawable d = getDrawable();
        baseMatrix.reset();
        // With no drawable, a view not yet laid out, or a drawable that reports no intrinsic
        // width, baseMatrix stays the identity.
        if (d != null && getWidth() > 0 && d.getIntrinsicWidth() > 0) {
            // CENTER fits the whole picture and keeps its aspect ratio: a 1000x500 image in a
            // 500x500 view is scaled by 0.5 to 500x250 and moved down 125 px.
            baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    /** Keeps the picture covering the view where it can, centred where it can't. */
    private void apply() {
        Drawable d = getDrawable();
        if (d != null) {
            drawMatrix.set(baseMatrix);
            // postConcat applies suppMatrix after baseMatrix, so user zoom and pan work in view
            // pixels on top of the fitted picture.
            drawMatrix.postConcat(suppMatrix);
            RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            drawMatrix.mapRect(rect);
            // A picture narrower than the view is centred: a width of 400 at left 20 in a 500 px
            // view gives dx = 50 - 20 = 30. A wider one is pulled only as far as needed to close a
            // gap at its left or right edge.
            float dx = rect.width() <= getWidth() ? (getWidth() - rect.width()) / 2 - rect.left
                    : rect.left > 0 ? -rect.left : rect.right < getWidth() ? getWidth() - rect.right : 0;
            float dy = rect.height() <= getHeight() ? (getHeight() - rect.height()) / 2 - rect.top
                    : rect.top > 0 ? -rect.top : rect.bottom < getHeight() ? getHeight() - rect.bottom : 0;
            // The shift goes into suppMatrix so it carries into the next gesture, and into
            // drawMatrix so this frame shows it without recomposing.
            suppMatrix.postTranslate(dx, dy);
            drawMatrix.postTranslate(dx, dy);
        }
        setImageMatrix(drawMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (getParent() != null) {
            // Runs on every event, so the parent regains swipes as soon as the zoom returns to 1x.
            getParent().requestDisallowInterceptTouchEvent(getScale() > 1f);
        }
        // Consuming every event, including ACTION_DOWN, is what keeps the following move and up
        // events coming to this view.
        return true;
    }
}
