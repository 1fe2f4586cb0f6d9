/*
 * Clips a host view to a rounded rectangle around its drawing and can then stroke the same
 * outline. The radii come either from one radiusX/radiusY pair or from an eight-value per-corner
 * array. Whichever setter ran last picks the mode. beforeDraw saves the canvas and clips, and
 * afterDraw restores it and draws the border, so the two must run as a pair around the host's own
 * drawing. Every setter calls invalidate so the host redraws with the new shape.
 */
package com.talvario.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import com.taobao.uikit.feature.callback.CanvasCallback;
import com.taobao.uikit.feature.features.AbsFeature;

/**
 * Clips its host to a round rect, either one radius pair for all corners (radiusX/radiusY) or a
 * radius per corner, and can draw a border along that outline.
 */
public class TalvarioRoundRectFeature extends AbsFeature<View> implements CanvasCallback {
    private int radiusX, radiusY;
    /**
     * Holds x,y radius pairs in the order Path.addRoundRect expects: top-left, top-right,
     * bottom-right, bottom-left. Values stay here when the mode switches back to the single radius
     * pair.
     */
    private final float[] corners = new float[8];
    /**
     * True after any per-corner setter and false after setRadiusX or setRadiusY. It chooses which
     * addRoundRect overload outline uses.
     */
    private boolean perCorner;
    private boolean strokeEnable;
    private float strokeWidth;
    private int strokeColor;
    /**
     * Reused by every outline call rather than allocated on each draw.
     */
    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public int getRadiusX() {
        return radiusX;
    }

    public void setRadiusX(int radiusX) {
        this.radiusX = radiusX;
        perCorner = false;
        invalidate();
    }

    public int getRadiusY() {
        return radiusY;
    }

    public void setRadiusY(int radiusY) {
        this.radiusY = radiusY;
        perCorner = false;
        invalidate();
    }

    public void setLeftTopRadius(int radius) {
        setCorner(0, radius);
    }

    public void setRightTopRadius(int radius) {
        setCorner(2, radius);
    }

    public void setRightBottomRadius(int radius) {
        setCorner(4, radius);
    }

    public void setLeftBottomRadius(int radius) {
        setCorner(6, radius);
    }

    /**
     * Writes the same value to the x and y slot of one corner. For example, setRightTopRadius(12)
     * sets corners[2] and corners[3] to 12 and leaves the other six values as they were.
     */
    private void setCorner(int index, int radius) {
        corners[index] = corners[index + 1] = radius;
        perCorner = true;
        invalidate();
    }

    public void setStrokeEnable(boolean strokeEnable) {
        this.strokeEnable = strokeEnable;
        invalidate();
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        invalidate();
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        invalidate();
    }

    /**
     * The host may not be attached yet, so a setter called before then only stores the value.
     */
    private void invalidate() {
        if (mHost != null) {
            mHost.invalidate();
        }
    }

    /**
     * Rebuilds the shared path over the host's size, shrunk by inset on every side. The returned
     * path is overwritten by the next call, so it must be used before outline runs again.
     */
    private Path outline(float inset) {
        path.reset();
        RectF rect = new RectF(inset, inset, mHost.getWidth() - inset, mHost.getHeight() - inset);
        if (perCorner) {
            path.addRoundRect(rect, corners, Path.Direction.CW);
        } else {
            path.addRoundRect(rect, radiusX, radiusY, Path.Direction.CW);
        }
        return path;
    }

    @Override
    public void beforeDraw(Canvas canvas) {
        if (mHost == null) {
            return;
        }
        canvas.save();
        // The clip uses an inset of 0, so the full host bounds are rounded.
        canvas.clipPath(outline(0));
    }

    @Override
    public void afterDraw(Canvas canvas) {
        if (mHost == null) {
            return;
        }
        // The restore drops the clip before the border is drawn.
        canvas.restore();
        // A border needs both the flag and a positive width. Enabling the stroke with the default
        // width of 0 draws nothing.
        if (strokeEnable && strokeWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(strokeColor);
            // The stroke is centred on the path, so an inset of half the width keeps it all inside
            // the view. For example, a width of 4 insets the outline by 2, and the stroke then
            // covers 0 to 4 from each edge.
            canvas.drawPath(outline(strokeWidth / 2), paint);
        }
    }
}
