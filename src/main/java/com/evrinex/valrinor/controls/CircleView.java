/*
 * Draws one anti-aliased filled circle centred in the view. setColor and setWidth change the paint
 * colour or the radius, then call invalidate so the next onDraw shows the change.
 */
package com.evrinex.valrinor.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A filled circle of the brush's colour and width, previewing the scribble brush. */
public class CircleView extends View {
    public final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Radius in pixels, not a diameter: setWidth stores its argument here unchanged, so a value of
     * 5 draws a circle 10 pixels across.
     */
    public float mRadius = 5;

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(0xFFFFFFFF);
    }

    public void setColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    public void setWidth(float radius) {
        mRadius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, mRadius, mPaint);
    }
}
