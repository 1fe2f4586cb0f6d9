package com.talvario.commonview.xpopup.impl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.talvario.commonview.xpopup.core.AttachPopupView;

/**
 * Full-width content right under (or over) the anchor; the shadow covers only the part of the
 * window on that side of the anchor, leaving the anchor itself visible.
 */
public class PartShadowPopupView extends AttachPopupView {
    private int shadowTop;
    private int shadowBottom;

    public PartShadowPopupView(@NonNull Context context) {
        super(context);
        attachPopupContainer.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setWillNotDraw(false);
    }

    @Override
    public void applyShadow() {
        setBackgroundColor(0);
    }

    @Override
    public void onAttached(Rect anchor, int x, int y) {
        container.layout(0, y, getWidth(), y + container.getMeasuredHeight());
        shadowTop = isShowUp ? 0 : anchor.bottom;
        shadowBottom = isShowUp ? anchor.top : getHeight();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (popupInfo.hasShadowBg && shadowBottom > shadowTop) {
            canvas.save();
            canvas.clipRect(0, shadowTop, getWidth(), shadowBottom);
            canvas.drawColor(0x7F000000);
            canvas.restore();
        }
    }
}
