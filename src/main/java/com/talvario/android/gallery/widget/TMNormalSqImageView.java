/*
 * An image view that measures itself as a square when its width is fixed but its height is not,
 * limiting the height to the space the parent offers. Every other combination of measure modes
 * goes to the parent's own measuring.
 */
package com.talvario.android.gallery.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.taobao.uikit.extend.feature.view.TUrlImageView;

/**
 * 宽度确定时按正方形测量的图片控件
 */
public class TMNormalSqImageView extends TUrlImageView {

    public TMNormalSqImageView(Context context) {
        super(context);
    }

    public TMNormalSqImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMNormalSqImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);

        // Only an exact width with a non-exact height takes the square path. If the height is also
        // EXACTLY, the parent honours both given sizes.
        if (widthMode == View.MeasureSpec.EXACTLY && heightMode != View.MeasureSpec.EXACTLY) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height;
            // Example: width 300 with an AT_MOST height of 200 gives 300x200, and with AT_MOST 500
            // gives 300x300. An UNSPECIFIED height copies the width.
            if (heightMode == MeasureSpec.AT_MOST) {
                int parentHeight = MeasureSpec.getSize(heightMeasureSpec);
                height = Math.min(width, parentHeight);
            } else {
                height = width;
            }
            // Setting the size directly means super.onMeasure does not run in this branch.
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }
}
