/*
 * Computes the crop rect as the largest rect of targetAspectRatio centred in the view minus the
 * style's inset. It does this on each layout change and on each ratio change after the first
 * layout, and reports a copy of the rect to the listener, which LCImageCropContainer wires to the
 * crop image view. onDraw reads the style from PhotoCropManager on every frame, dims everything
 * outside the rect or oval hole, then draws the grid and the frame if they are enabled.
 * getCropViewRect returns the live rect, not a copy.
 */
package com.talvario.android.gallery.crop.views.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import com.talvario.android.gallery.crop.PhotoCropManager;
import com.talvario.android.gallery.crop.interfaces.OverlayViewChangeListener;
import com.talvario.android.gallery.interf.IPhotoCropUIStyle;

/**
 * Dims everything outside the crop area (rect or oval, from the crop UI style) and draws its
 * frame and grid. The crop area is the largest rect of the target ratio inside the styled inset.
 */
public class LCImageOverlayView extends View {
    private final RectF cropRect = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float targetAspectRatio = 1f;
    private OverlayViewChangeListener listener;

    public LCImageOverlayView(Context context) {
        super(context);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setOverlayViewChangeListener(OverlayViewChangeListener listener) {
        this.listener = listener;
    }

    public RectF getCropViewRect() {
        return cropRect;
    }

    public void setTargetAspectRatio(float ratio) {
        targetAspectRatio = ratio;
        // Before the first layout the width is 0, so only the ratio is stored and onLayout
        // computes the rect later.
        if (getWidth() > 0) {
            updateCropRect();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            updateCropRect();
        }
    }

    private void updateCropRect() {
        Rect inset = PhotoCropManager.getInstance().getPhotoCropUIStyle().cropOverlayInset();
        float w = getWidth() - inset.left - inset.right, h = getHeight() - inset.top - inset.bottom;
        // Width is limited by whichever side runs out first. For example, a 1000x1200 inset area
        // with ratio 0.75 gives cw = min(1000, 900) = 900 and ch = 1200.
        float cw = Math.min(w, h * targetAspectRatio), ch = cw / targetAspectRatio;
        float cx = inset.left + w / 2, cy = inset.top + h / 2;
        cropRect.set(cx - cw / 2, cy - ch / 2, cx + cw / 2, cy + ch / 2);
        if (listener != null) {
            // A copy is sent, so the receiver cannot change this view's rect through it.
            listener.onCropRectUpdated(new RectF(cropRect));
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        IPhotoCropUIStyle style = PhotoCropManager.getInstance().getPhotoCropUIStyle();
        boolean oval = style.cropOverlayShape() == IPhotoCropUIStyle.CropOverlayShape.Oval;
        Path hole = new Path();
        if (oval) {
            hole.addOval(cropRect, Path.Direction.CW);
        } else {
            hole.addRect(cropRect, Path.Direction.CW);
        }
        canvas.save();
        // Clipping out the hole lets one drawColor dim every pixel outside it, whatever the shape.
        canvas.clipOutPath(hole);
        canvas.drawColor(style.cropOverlayColor());
        canvas.restore();
        paint.setStyle(Paint.Style.STROKE);
        if (style.cropOverlayGridEnable()) {
            paint.setStrokeWidth(style.cropOverlayGridStrokeSize());
            paint.setColor(style.cropOverlayGridStrokeColor());
            // Lines split the rect into count + 1 equal bands; 2 rows give lines at 1/3 and 2/3 of
            // the height. In oval mode the grid still spans the full bounding rect.
            for (int i = 1; i < style.cropOverlayGridRowCount() + 1; i++) {
                float y = cropRect.top + cropRect.height() * i / (style.cropOverlayGridRowCount() + 1);
                canvas.drawLine(cropRect.left, y, cropRect.right, y, paint);
            }
            for (int i = 1; i < style.cropOverlayGridColumnCount() + 1; i++) {
                float x = cropRect.left + cropRect.width() * i / (style.cropOverlayGridColumnCount() + 1);
                canvas.drawLine(x, cropRect.top, x, cropRect.bottom, paint);
            }
        }
        if (style.cropOverlayFrameEnable()) {
            paint.setStrokeWidth(style.cropOverlayFrameStrokeSize());
            paint.setColor(style.cropOverlayFrameStrokeColor());
            if (oval) {
                canvas.drawOval(cropRect, paint);
            } else {
                canvas.drawRect(cropRect, paint);
            }
        }
    }
}
