package com.talvario.commonview.xpopup.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.talvario.commonview.xpopup.util.XPopupUtils;

/** An attached popup drawn as a rounded bubble whose arrow points at the anchor. */
public class BubbleAttachPopupView extends AttachPopupView {
    public int arrowWidth;
    public int arrowHeight;
    public int bubbleBgColor = 0xFFFFFFFF;
    private final Bubble bubble = new Bubble();

    public BubbleAttachPopupView(@NonNull Context context) {
        super(context);
        arrowWidth = XPopupUtils.dp2px(context, 12);
        setArrowHeight(XPopupUtils.dp2px(context, 8));
        attachPopupContainer.setBackground(bubble);
    }

    public BubbleAttachPopupView setArrowWidth(int width) {
        arrowWidth = width;
        return this;
    }

    public BubbleAttachPopupView setArrowHeight(int height) {
        arrowHeight = height;
        attachPopupContainer.setPadding(0, height, 0, height);
        return this;
    }

    public BubbleAttachPopupView setBubbleBgColor(int color) {
        bubbleBgColor = color;
        bubble.invalidateSelf();
        return this;
    }

    @Override
    public void onAttached(Rect anchor, int x, int y) {
        bubble.arrowX = anchor.centerX() - x;
        bubble.invalidateSelf();
    }

    private class Bubble extends Drawable {
        int arrowX = -1;
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        @Override
        public void draw(@NonNull Canvas canvas) {
            Rect b = getBounds();
            paint.setColor(bubbleBgColor);
            float r = XPopupUtils.dp2px(getContext(), 6);
            canvas.drawRoundRect(new RectF(b.left, b.top + arrowHeight, b.right, b.bottom - arrowHeight), r, r, paint);
            float ax = arrowX < 0 ? b.centerX() : Math.max(b.left + r + arrowWidth / 2f, Math.min(arrowX, b.right - r - arrowWidth / 2f));
            Path path = new Path();
            float base = isShowUp ? b.bottom - arrowHeight : b.top + arrowHeight;
            path.moveTo(ax - arrowWidth / 2f, base);
            path.lineTo(ax, isShowUp ? b.bottom : b.top);
            path.lineTo(ax + arrowWidth / 2f, base);
            path.close();
            canvas.drawPath(path, paint);
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
