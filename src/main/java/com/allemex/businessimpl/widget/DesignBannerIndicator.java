/*
 * Custom view drawing one rounded pill per page in a centred row. setup() stores the count and the
 * current page and requests layout, because the width depends on the count. setCurrent() and the
 * colour setters only redraw. onMeasure and onDraw compute the same content width, so the drawn
 * row matches the measured one.
 */
package com.allemex.businessimpl.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.talvario.utils.DimensionUtil;

/** Page dots for a banner: the current page's dot is wider and in the select colour. */
public class DesignBannerIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int total;
    private int current;
    private int selectColor = 0xFFFFFFFF;
    private int normalColor = 0x66FFFFFF;
    private final int dot = DimensionUtil.dip2px(6);
    private final int gap = DimensionUtil.dip2px(4);

    public DesignBannerIndicator(Context context) {
        this(context, null);
    }

    public DesignBannerIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(int total, int current) {
        this.total = total;
        this.current = current;
        requestLayout();
        invalidate();
    }

    public void setTotal(int total) {
        // Clamps the current page into 0..total-1. For example, a current page of 5 with a new
        // total of 3 gives 2, and a total of 0 gives 0.
        setup(total, Math.min(current, Math.max(total - 1, 0)));
    }

    public void setCurrent(int current) {
        // Only invalidates, because the width does not depend on which page is current.
        this.current = current;
        invalidate();
    }

    public void onPageSelected(int position) {
        setCurrent(position);
    }

    public void setIndicatorSelectColor(int color) {
        selectColor = color;
        invalidate();
    }

    public void setIndicatorNormalColor(int color) {
        normalColor = color;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is every dot plus the gaps between them, plus dot*2 because the selected pill
        // is three dots wide. With dot 6 px and gap 4 px, 3 pages give 18 + 8 + 12 = 38.
        int w = total <= 0 ? 0 : total * dot + (total - 1) * gap + dot * 2;
        setMeasuredDimension(resolveSize(w + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(dot + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = total <= 0 ? 0 : total * dot + (total - 1) * gap + dot * 2;
        // Centring uses the whole view width and height, so padding only enlarges the measured
        // size and does not shift the row.
        float x = (getWidth() - w) / 2f;
        float top = (getHeight() - dot) / 2f;
        for (int i = 0; i < total; i++) {
            // A current page outside 0..total-1 matches no index, so every pill is drawn narrow
            // and the row ends up narrower than w.
            int width = i == current ? dot * 3 : dot;
            paint.setColor(i == current ? selectColor : normalColor);
            canvas.drawRoundRect(x, top, x + width, top + dot, dot / 2f, dot / 2f, paint);
            x += width + gap;
        }
    }
}
