/*
 * Draws a translucent black overlay across the whole view and clears a rounded rectangle at the
 * target area, leaving a see-through hole. setTargetArea stores the rectangle in this view's
 * coordinates and triggers a redraw.
 */
package com.allemex.businessimpl.guide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.talvario.utils.DimensionUtil;

public class PunchMaskView extends View {
    public Paint paint;
    public Rect targetArea;

    public PunchMaskView(Context context) {
        this(context, null);
    }

    public PunchMaskView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PunchMaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        paint = new Paint();
        paint.setAntiAlias(true);
        // CLEAR mode makes drawing with this paint erase pixels to transparent instead of adding
        // colour, which is what cuts the hole.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Black with alpha 0xB3, that is 179 of 255 or about 70% opaque.
        canvas.drawColor(0xB3000000);
        // With no target, the whole view stays dimmed.
        if (targetArea != null) {
            // Corners are rounded with a 12dp radius on both axes.
            canvas.drawRoundRect(targetArea.left, targetArea.top, targetArea.right, targetArea.bottom, DimensionUtil.dip2px(12),DimensionUtil.dip2px(12),paint);
        }
    }

    public void setTargetArea(Rect targetArea) {
        this.targetArea = targetArea;
        invalidate();
    }
}
