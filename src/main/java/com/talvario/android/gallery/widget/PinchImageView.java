/*
 * The drawn matrix is a fit-center matrix followed by the zoom matrix, which holds only the user's
 * gestures. Pinch, double-tap and scroll edit zoom. apply() then rebuilds the full matrix and
 * corrects its translation. That correction is written back into zoom, so the next gesture starts
 * from the corrected state.
 */
package com.talvario.android.gallery.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that fits its image to the view and, when touchable, zooms it by pinch or double
 * tap (1x to 4x) and pans the zoomed image; a single tap is a click.
 */
public class PinchImageView extends AppCompatImageView {
    private static final float MAX_SCALE = 4f;
    /**
     * Identity means the image is fitted and unzoomed.
     */
    private final Matrix zoom = new Matrix();
    private boolean touchable;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PinchImageView(Context context) {
        this(context, null);
    }

    public PinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // Clamps the step so the total scale stays within 1 to 4. Example: at 3x a factor
                // of 1.5 is cut to 4/3, landing exactly on 4x.
                float s = Math.max(1f / zoomScale(), Math.min(d.getScaleFactor(), MAX_SCALE / zoomScale()));
                zoom.postScale(s, s, d.getFocusX(), d.getFocusY());
                apply();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Double tap toggles: if zoomed, return to fit; otherwise zoom 2x about the tap
                // point.
                if (zoomScale() > 1f) {
                    zoom.reset();
                } else {
                    zoom.postScale(2f, 2f, e.getX(), e.getY());
                }
                apply();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // GestureDetector gives distances as the previous position minus the current one,
                // so they are negated to move the image with the finger.
                zoom.postTranslate(-dx, -dy);
                apply();
                return true;
            }
        });
    }

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    /** Back to the fitted, unzoomed image. */
    public void reset() {
        zoom.reset();
        apply();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The null check covers calls from the superclass constructor, which can run before this
        // class's fields are initialized.
        if (zoom != null) {
            zoom.reset();
            apply();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        apply();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When not touchable, the default ImageView handling applies and no gesture is processed.
        if (!touchable) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // While zoomed in, the parent is asked not to intercept, so a drag pans the image instead
        // of moving a pager.
        getParent().requestDisallowInterceptTouchEvent(zoomScale() > 1f);
        return true;
    }

    private float zoomScale() {
        float[] v = new float[9];
        zoom.getValues(v);
        // Reading X scale alone is enough because the gestures only scale uniformly and translate.
        return v[Matrix.MSCALE_X];
    }

    /** Fit-center matrix followed by the user's zoom, kept so the image never leaves a gap. */
    private void apply() {
        Drawable d = getDrawable();
        // Without a drawable, a laid-out size or an intrinsic width, nothing is applied.
        if (d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0) {
            return;
        }
        Matrix m = new Matrix();
        m.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()), new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        m.postConcat(zoom);
        RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        m.mapRect(r);
        // A dimension that fits the view is centered. A larger one has any gap at its near or far
        // edge closed. Example: a 1000 px view showing an 800 px wide image shifts it so its
        // center is at 500.
        float dx = r.width() <= getWidth() ? getWidth() / 2f - r.centerX() : r.left > 0 ? -r.left : r.right < getWidth() ? getWidth() - r.right : 0;
        float dy = r.height() <= getHeight() ? getHeight() / 2f - r.centerY() : r.top > 0 ? -r.top : r.bottom < getHeight() ? getHeight() - r.bottom : 0;
        zoom.postTranslate(dx, dy);
        m.postTranslate(dx, dy);
        setImageMatrix(m);
    }
}
