/*
 * Paints black over everything outside the viewfinder for the current ratio key; onRatioChange
 * only stores the new key and redraws. The map's rect is scaled by view width / 3, so the 3 x 4
 * frame always spans the full width: on a 1080-wide view the scale is 360, key 2 leaves y 180 to
 * 1260 clear, and key 4 leaves y 315 to 1125 clear.
 */
package com.talvario.android.gallery.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Dark curtains above and below the viewfinder of the chosen ratio (1: 3:4, 2: 1:1, 4: 4:3).
 * sCurtainRatioMap gives each viewfinder inside a 3 x 4 frame, which is also how the photo is cut.
 */
public class CurtainView extends View {
    public static final Map<Integer, RectF> sCurtainRatioMap = new HashMap<>();

    static {
        sCurtainRatioMap.put(1, new RectF(0, 0, 3, 4));
        sCurtainRatioMap.put(2, new RectF(0, 0.5f, 3, 3.5f));
        sCurtainRatioMap.put(4, new RectF(0, 0.875f, 3, 3.125f));
    }

    private int ratio = 1;

    public CurtainView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onRatioChange(int from, int to) {
        onRatioChange(from, to, false);
    }

    public void onRatioChange(int from, int to, boolean animate) {
        ratio = to;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF r = sCurtainRatioMap.get(ratio);
        // A key missing from the map draws nothing, so the whole preview stays uncovered.
        if (r == null) {
            return;
        }
        float scale = getWidth() / 3f;
        canvas.save();
        // Clipping out the viewfinder lets a single drawColor fill both curtains.
        canvas.clipOutRect(r.left * scale, r.top * scale, r.right * scale, r.bottom * scale);
        canvas.drawColor(0xFF000000);
        canvas.restore();
    }
}
