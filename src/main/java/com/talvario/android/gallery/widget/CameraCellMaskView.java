/*
 * Draws a dark, translucent overlay across its whole area, with a rounded-rectangle mask whose
 * corners are painted a solid edge colour. onMeasure sets the bounds, making the view square when
 * only the width is exact, and rebuilds the mask path from cornerRadius. onDraw paints the
 * overlay, then paints the edge colour only outside the rounded rectangle.
 */
package com.talvario.android.gallery.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class CameraCellMaskView extends View {
    public Paint mBGPaint;
    public RectF mBGRect = new RectF();
    public Path mMaskPath = new Path();
    public Paint mEdgePaint;
    public int cornerRadius;

    public CameraCellMaskView(Context context) {
        super(context);
        init();
    }

    public CameraCellMaskView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CameraCellMaskView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        mBGPaint = new Paint();
        // The alpha byte D9 (217 of 255) gives the overlay about 85% opacity.
        mBGPaint.setColor(Color.parseColor("#D9000000"));
        mBGPaint.setAntiAlias(true);

        mEdgePaint = new Paint();
        mEdgePaint.setColor(Color.parseColor("#1C1C1C"));
        mEdgePaint.setAntiAlias(true);
    }

    /**
     * The mask path is rebuilt only in onMeasure, so a new radius shows after the next measure
     * pass, not from this invalidate alone.
     */
    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;

        invalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Example: width EXACTLY 300 with height AT_MOST 200 gives 300x200, and with height
        // UNSPECIFIED it gives 300x300.
        if (widthMode == MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = width;
            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }

            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

        int height = getMeasuredHeight();
        int width = getMeasuredWidth();
        // The bounds and mask are recomputed on every measure, so they always match the latest
        // measured size.
        mBGRect.set(0, 0, width, height);

        mMaskPath.reset();
        mMaskPath.addRoundRect(mBGRect, cornerRadius, cornerRadius, Path.Direction.CW);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawRect(mBGRect, mBGPaint);
        // DIFFERENCE keeps only the area outside the rounded rectangle, so the second fill covers
        // just the four corner pieces.
        canvas.clipPath(mMaskPath, Region.Op.DIFFERENCE);
        canvas.drawRect(mBGRect, mEdgePaint);
    }
}
