package com.talvario.android.gallery.crop.views.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class WheelOverScrollView extends HorizontalScrollView {

    public WheelOverScrollView(Context context) {
        super(context);
    }

    public WheelOverScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WheelOverScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * scroll delta with over scroll; the delta is damped unless it lands exactly on the
     * start or end position, and the horizontal over scroll distance is fixed to 50
     *
     * @param maxOverScrollX ignored, 50 is used instead
     * @param maxOverScrollY max distance allowed to over scroll in Y-direction
     * @return result of the super implementation
     */
    @Override
    public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // over scroll start and end position!
        boolean startAndEnd = (scrollX + deltaX == 0) || ((scrollX - scrollRangeX + deltaX) == 0);
        // A step that lands exactly on either end is passed through unchanged. Other steps are
        // scaled to 80% and truncated toward zero, so 10 becomes 8 and 1 becomes 0.
        if (!startAndEnd) {
            deltaX = (int) (deltaX * 0.8f);
        }

        // Horizontal overscroll is always limited to 50px.
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, 50, maxOverScrollY, isTouchEvent);
    }
}
