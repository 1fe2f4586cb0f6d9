/*
 * An image view whose drawing is clipped to a rounded rectangle with a 10 dp radius on every
 * corner.
 */
package com.valrinor.talvario.helpers.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.evrinex.valrinor.ValriNorApplication;

/**
 * 四个角按相同半径裁剪为圆角的图片视图
 */

public class ContestCornerImageView extends AppCompatImageView {
    /**
     * 10 dp converted with the application's display density; for example, 30 px at density 3.0.
     */
    public float mRadius = 10 * ValriNorApplication.getApp().getResources().getDisplayMetrics().density;
    /**
     * Eight values, an x and a y radius for each of the four corners, as Path.addRoundRect
     * expects. Changing mRadius later does not update this array.
     */
    public float rids[] = {mRadius, mRadius, mRadius, mRadius, mRadius, mRadius, mRadius, mRadius};

    public ContestCornerImageView(Context context) {
        super(context);
    }

    public ContestCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContestCornerImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onDraw(Canvas canvas) {

        Path path = new Path();
        int w = this.getWidth();
        int h = this.getHeight();

        // The clip is set before super.onDraw so that the image is drawn inside it. A new path on
        // each draw follows the current width and height.
        path.addRoundRect(new RectF(0, 0, w, h), rids, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
