/*
 * Draws a row or column of filled circles, one per page, painting the selected page's dot in a
 * different color. setup() supplies the count and selection, and onPageSelected() only moves the
 * selection and redraws. The view takes its size from dot count, size and gap and ignores the
 * parent's measure specs. Styled attributes override the field defaults at construction.
 */
package com.talvario.commonview.carousel;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;

import com.taobao.ihomed.ihomed_framework.R;

public class DotCarouselIndicator extends View implements CarouselIndicator {
    public Paint paint;

    // 0 stacks the dots vertically, any other value lays them out in a row
    public int orientation = 0;
    @ColorInt
    public int unSelectColor = 0xFFD8D8D8;
    @ColorInt
    public int selectedColor = 0xFF373737;
    /**
     * Dot diameter and spacing in pixels; the field defaults are raw pixels, while XML values are
     * converted from dimensions.
     */
    public int dotSize = 18;
    public int dotGap = 18;
    /**
     * Index of the highlighted dot; a value outside 0 to total-1 highlights none.
     */
    public int currentPosition;
    public int total;

    public DotCarouselIndicator(Context context) {
        this(context, null);
    }

    public DotCarouselIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotCarouselIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initAttr(context, attrs);
    }

    public final void initView() {

    }

    public final void initAttr(Context context, AttributeSet attrs) {
        // attrs may be null for views created in code, and then every default below applies.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DotCarouselIndicator);
        orientation = typedArray.getInt(R.styleable.DotCarouselIndicator_dotOrientation, 0);
        unSelectColor = typedArray.getColor(R.styleable.DotCarouselIndicator_unselectColor, 0xFFD8D8D8);
        selectedColor = typedArray.getColor(R.styleable.DotCarouselIndicator_selectedColor, 0xFF373737);
        dotSize = typedArray.getDimensionPixelSize(R.styleable.DotCarouselIndicator_dotSize, 18);
        dotGap = typedArray.getDimensionPixelSize(R.styleable.DotCarouselIndicator_dotGap, 18);

        // The TypedArray must not be used after it is recycled.
        typedArray.recycle();

        ensurePaint();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no dots the view takes no space.
        if (total <= 0) {
            setMeasuredDimension(0, 0);
            return;
        }
        int width;
        int height;
        if (orientation == 0) {
            // n dots need n-1 gaps; for example 3 dots of size 18 with gap 18 give 3*18 + 2*18 =
            // 90.
            height = dotGap * (total - 1) + dotSize * total;
        } else {
            height = dotSize;
        }
        if (orientation == 0) {
            width = dotSize;
        } else {
            width = dotGap * (total - 1) + dotSize * total;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if (total <= 0) {
            return;
        }
        for (int i = 0; i < total; ++i) {
            if (orientation == 0) {
                float x = width / 2f;
                // Dot centers step by size plus gap: with size 18 and gap 18, dot 2 is centered at
                // 36 + 36 + 9 = 81.
                float y = dotSize * i + dotGap * i + dotSize / 2f;
                paint.setColor(i == currentPosition ? selectedColor : unSelectColor);
                canvas.drawCircle(x, y, dotSize / 2f, paint);
            } else {
                float x = dotSize * i + dotGap * i + dotSize / 2f;
                float y = height / 2f;
                paint.setColor(i == currentPosition ? selectedColor : unSelectColor);
                canvas.drawCircle(x, y, dotSize / 2f, paint);
            }
        }
    }

    /**
     * Remeasures as well as invalidates, since a changed total also changes the size.
     */
    public void setup(int total, int currentPosition) {
        this.total = total;
        this.currentPosition = currentPosition;
        requestLayout();
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only a color changes, so a redraw without relayout is enough.
        this.currentPosition = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Creates the fill paint once; onDraw relies on it having been set during construction.
     */
    public final void ensurePaint() {
        if (paint == null) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
        }
    }
}
