/*
 * A SeekBar that is measured, laid out and drawn sideways so that it runs vertically. The measure
 * and size callbacks pass width and height to SeekBar swapped, drawing turns the canvas a quarter
 * turn, and touches turn the finger's vertical position into progress. After each touch step the
 * size callback is run again with the current size so the swapped layout is applied once more. On
 * release the progress goes back to the middle of the range.
 */
package com.evrinex.library.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

public class VerticalSeekBar extends SeekBar {



    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {

        // Swapping every width and height value makes SeekBar lay out its track along what is
        // really the view's height.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The specs are measured swapped, then the measured size is swapped back so the view takes
        // a tall box.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    protected void onDraw(Canvas c) {

        // A point drawn at (x, y) lands at (width - y, x), so the horizontal bar runs from top to
        // bottom inside the view.
        c.rotate(90);
        c.translate(0, -getWidth());

        super.onDraw(c);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handle = true;
        if (isEnabled()) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Progress grows from the top: with max 100 and height 400, a touch at y 100
                    // gives 25.
                    setProgress(0 + (int) (getMax() * event.getY() / getHeight()));
                    onSizeChanged(getWidth(), getHeight(), 0, 0);
                    break;

                case MotionEvent.ACTION_UP:
                    // Letting go always resets to half the range, for example 50 when max is 100.
                    setProgress(getMax() / 2);
                    onSizeChanged(getWidth(), getHeight(), 0, 0);
                    break;

                case MotionEvent.ACTION_MOVE:
                    setProgress(0 + (int) (getMax() * event.getY() / getHeight()));
                    onSizeChanged(getWidth(), getHeight(), 0, 0);
                    break;
            }
        } else {
            // A disabled bar reports the event as not handled.
            handle = false;
        }
        return handle;
    }

}
