// Stand-in for the maker's uikit SDK (not served): clips a view to a circle or a round rect.
package com.taobao.uikit.feature.features;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import com.taobao.uikit.feature.callback.CanvasCallback;

public class ImageShapeFeature extends AbsFeature<View> implements CanvasCallback {
    public static final int CIRCLE = 0, ROUND_RECT = 1;
    private int shape = CIRCLE;
    private final float[] radii = new float[8];
    private final Path path = new Path();

    public void setShape(int shape) { this.shape = shape; if (mHost != null) mHost.invalidate(); }

    public void setCornerRadius(float leftTop, float rightTop, float rightBottom, float leftBottom) {
        radii[0] = radii[1] = leftTop; radii[2] = radii[3] = rightTop; radii[4] = radii[5] = rightBottom; radii[6] = radii[7] = leftBottom;
        if (mHost != null) mHost.invalidate();
    }

    public void beforeDraw(Canvas canvas) {
        if (mHost == null) return;
        canvas.save();
        path.reset();
        int w = mHost.getWidth(), h = mHost.getHeight();
        if (shape == CIRCLE) path.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        else path.addRoundRect(new RectF(0, 0, w, h), radii, Path.Direction.CW);
        canvas.clipPath(path);
    }

    public void afterDraw(Canvas canvas) { if (mHost != null) canvas.restore(); }
}
