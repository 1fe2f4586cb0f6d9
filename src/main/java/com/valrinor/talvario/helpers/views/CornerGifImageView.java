/*
 * A GIF image view clipped to a rounded rectangle with a 10 dp radius on each corner, so every
 * animation frame is drawn through the clip.
 */
package com.valrinor.talvario.helpers.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.evrinex.valrinor.ValriNorApplication;

import pl.droidsonroids.gif.GifImageView;

public class CornerGifImageView extends GifImageView {
    /**
     * Converts 10 dp to pixels with the application's density; for example, 20 px at density 2.0.
     */
    public float mRadius = 10 * ValriNorApplication.getApp().getResources().getDisplayMetrics().density;
    /**
     * An x and y radius pair for each of the four corners. The array is filled once, from the
     * value mRadius has at construction.
     */
    public float rids[] = {mRadius, mRadius, mRadius, mRadius, mRadius, mRadius, mRadius, mRadius};

    public CornerGifImageView(Context context) {
        super(context);
    }

    public CornerGifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CornerGifImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onDraw(Canvas canvas) {

        Path path = new Path();
        int w = this.getWidth();
        int h = this.getHeight();

        // The clip must precede super.onDraw; the path is rebuilt from the current size on each
        // draw.
        path.addRoundRect(new RectF(0, 0, w, h), rids, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
