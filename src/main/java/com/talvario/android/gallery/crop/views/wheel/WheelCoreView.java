/*
 * Draws a horizontal ruler of tick marks whose width grows with the value span. onMeasure sets the
 * width to the span times the tick interval and fixes the tick heights. onDraw then walks the span
 * in steps of 2.25, drawing a long tick every 22.5 units and short ticks otherwise, plus two end
 * ticks and, in touch mode, a centre dot. The setters for colour, text size and indicator width
 * rebuild all four paints through refreshPaint. The range and interval setters only invalidate, so
 * a new width appears only after the next measure pass.
 */
package com.talvario.android.gallery.crop.views.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvario.android.gallery.utils.Utils;

/**
 * 水平旋转控件指示器的中枢视图, 支持设置指示器的一系列属性
 */
public final class WheelCoreView extends View {
    //核心指示器的视觉小矩形间隔
    public int mIndicatorInterval = 14;

    //取值最小值
    public int mMinValue = 0;
    //取值最大值
    public int mMaxValue = 100;

    //矩形指示器的高度容器控制
    //长指示器的最大取值范围 0 -- 1.0f
    public float mLongIndicatorHeightRatio = 0.6f;
    //短指示器的最大取值范围 0 -- 1.0f
    public float mShortIndicatorHeightRatio = 0.4f;

    //长指示器的视觉高度
    public int mLongIndicatorHeight = 0;
    //短指示器的视觉高度
    public int mShortIndicatorHeight = 0;

    //取值指示器的文本颜色
    @ColorInt
    public int mTextColor = Color.WHITE;
    //指示器的颜色
    @ColorInt
    public int mIndicatorColor = Color.WHITE;

    //指示器中央值的文字大小
    public int mTextSize = 36;

    //View的实际高度
    public int mViewHeight;
    //指示器宽度的基本值
    public float mIndicatorWidthPx = 4f;

    //核心指示器的画笔集合
    public Paint mIndicatorPaint;
    public Paint mTextPaint;
    /**
     * Short ticks use this paint, and long and end ticks use mLongIndicatorPaint; only
     * mIndicatorPaint's stroke width follows mIndicatorWidthPx.
     */
    public Paint mSmallIndicatorPaint;
    public Paint mLongIndicatorPaint;

    //指示器模式判断
    public boolean mIsTouchMode = false;

    /**
     * With no attributes passed, the field defaults above decide the initial look; parseAttr
     * builds the paints so they exist before the first onDraw.
     */
    public WheelCoreView(@NonNull Context context) {
        super(context);
        parseAttr(null);

    }


    /**
     * 处理属性
     */
    public final void parseAttr(@Nullable AttributeSet attrs) {

        refreshPaint();


    }

    /**
     * 刷新当前画笔
     */
    public final void refreshPaint() {

        //指示器画笔
        mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // This paint draws only the centre dot in drawZeroIndicator.
        mIndicatorPaint.setColor(mIndicatorColor);
        mIndicatorPaint.setStrokeWidth(mIndicatorWidthPx);
        mIndicatorPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mIndicatorPaint.setStrokeCap(Paint.Cap.SQUARE);
        //长指示器画笔
        mLongIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLongIndicatorPaint.setColor(mIndicatorColor);
        // Long ticks are stroked 1dp wide whatever mIndicatorWidthPx is set to.
        mLongIndicatorPaint.setStrokeWidth(Utils.dip2px(getContext(), 1));
        mLongIndicatorPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mLongIndicatorPaint.setStrokeCap(Paint.Cap.SQUARE);
        //短指示器画笔
        mSmallIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Short ticks stay grey and do not follow mIndicatorColor.
        mSmallIndicatorPaint.setColor(Color.parseColor("#888888"));
        mSmallIndicatorPaint.setStrokeWidth(Utils.dip2px(getContext(), 1));
        mSmallIndicatorPaint.setStyle(Paint.Style.STROKE);
        mSmallIndicatorPaint.setStrokeCap(Paint.Cap.SQUARE);
        //文字画笔
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(mTextColor);
        // mTextSize is already in pixels when set through setTextSize, while the default of 36 is
        // used as raw pixels.
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setTextAlign(Paint.Align.CENTER);

        // invalidate redraws with the new paints, and requestLayout re-runs onMeasure.
        invalidate();
        requestLayout();

    }

    @Override
    public void onDraw(Canvas canvas) {

        //绘制所有的指示器
        float index = 0;

        // With the default range 0..100 the loop visits 0, 2.25, …, 99.0, which is 45 ticks; at
        // interval 14 the last one sits at x=1386 inside the measured width of 1400.
        while (index < mMaxValue - mMinValue) {

            // The comparison is exact because every index is a multiple of 0.25, which float holds
            // exactly; long ticks land at 0, 22.5, 45, 67.5 and 90, every tenth step.
            if (index % 22.5f == 0) {

                //这是一个长指示器
                drawLongIndicator(canvas, index);
            } else {

                //这是一个普通的指示器
                drawSmallIndicator(canvas, index);
            }

            // The x position of each tick is mIndicatorInterval * index, so index 22.5 at interval
            // 14 is drawn at x=315.
            index += 2.25f;
        }

        //绘制两头的长指示器
        canvas.drawLine(
                getIndicatorWidth() / 2 + 0,
                (getHeight() - mLongIndicatorHeight) / 2,
                getIndicatorWidth() / 2 + 0,
                (getHeight() - mLongIndicatorHeight) / 2 + mLongIndicatorHeight,
                mLongIndicatorPaint
        );
        // Both end ticks are inset by half the indicator width (default 4 gives 2px) and are
        // centred vertically like long ticks.
        canvas.drawLine(
                getWidth() - getIndicatorWidth() / 2,
                (getHeight() - mLongIndicatorHeight) / 2,
                getWidth() - getIndicatorWidth() / 2,
                (getHeight() - mLongIndicatorHeight) / 2 + mLongIndicatorHeight,
                mLongIndicatorPaint
        );

        // setIsTouchMode does not invalidate, so the dot appears or disappears only on the next
        // redraw.
        if (mIsTouchMode) {
            //中心指示器
            drawZeroIndicator(canvas);
        }

        super.onDraw(canvas);
    }


    /**
     * 设置触摸模式
     *
     * @param isTouchMode 是否是触摸模式
     */
    public void setIsTouchMode(boolean isTouchMode) {
        this.mIsTouchMode = isTouchMode;
    }

    public final void drawZeroIndicator(Canvas canvas) {

        // The dot has a radius of 2.5dp and is centred horizontally; its vertical centre is fixed
        // at 15dp (half of 30dp), not at the view's middle.
        float indicatorWidth = Utils.dip2px(getContext(), 2.5f);
        int mIndicatorHeight = Utils.dip2px(getContext(), 30);

        canvas.drawCircle(getWidth() / 2, mIndicatorHeight / 2, indicatorWidth, mIndicatorPaint);

    }

    //测量出当前View的宽高
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The height is taken from the spec size whatever its mode.
        mViewHeight = MeasureSpec.getSize(heightMeasureSpec);
        // widthMeasureSpec is ignored; for example a span of 100 at interval 14 gives a width of
        // 1400px.
        float tmpWidth = (mMaxValue - mMinValue) * getIndicatorIntervalWidth();

        // Tick heights are set on every measure, so they are non-zero before the first draw.
        updateIndicatorHeight(mLongIndicatorHeightRatio, mShortIndicatorHeightRatio);

        setMeasuredDimension((int) tmpWidth, mViewHeight);

    }

    //刷新当前指示器中心骨架的高度, 目前固定为 9dp, 不使用比例参数
    public final void updateIndicatorHeight(float longHeight, float smallHeight) {
        mLongIndicatorHeight = Utils.dip2px(getContext(), 9);
        mShortIndicatorHeight = (Utils.dip2px(getContext(), 9));
    }

    //普通短指示器
    public final void drawSmallIndicator(@NonNull Canvas canvas, float index) {

        // Ticks are centred vertically with integer division; for a height of 100 and a tick of
        // 27px the line runs from 36 to 63.
        canvas.drawLine(
                mIndicatorInterval * index,
                (getHeight() - mShortIndicatorHeight) / 2,
                mIndicatorInterval * index,
                (getHeight() - mShortIndicatorHeight) / 2 + mShortIndicatorHeight,
                mSmallIndicatorPaint
        );

    }

    public final void drawLongIndicator(@NonNull Canvas canvas, float index) {

        // Alpha is reset before each long tick so the line is fully opaque.
        mLongIndicatorPaint.setAlpha(255);

        canvas.drawLine(
                mIndicatorInterval * index,
                (getHeight() - mLongIndicatorHeight) / 2,
                mIndicatorInterval * index,
                (getHeight() - mLongIndicatorHeight) / 2 + mLongIndicatorHeight,
                mLongIndicatorPaint
        );

    }

    //获取文字颜色
    public int getTextColor() {
        return mTextColor;
    }

    //设置文字颜色
    public void setTextColor(@ColorInt int mTextColor) {

        this.mTextColor = mTextColor;
        refreshPaint();

    }

    //获取文字大小
    public float getTextSize() {
        return mTextSize;
    }

    //设置文字大小
    public void setTextSize(int mTextSize) {

        // Because the sp value is converted before storing, getTextSize returns pixels rather than
        // the sp passed in.
        this.mTextSize = Utils.sp2px(getContext(), mTextSize);
        refreshPaint();

    }

    //获取指示器矩形颜色
    public int getIndicatorColor() {
        return mIndicatorColor;
    }

    //设置指示器矩形颜色
    public void setIndicatorColor(@ColorInt int mIndicatorColor) {

        this.mIndicatorColor = mIndicatorColor;
        refreshPaint();

    }

    //获取指示器矩形宽度
    public float getIndicatorWidth() {
        return mIndicatorWidthPx;
    }

    //设置指示器矩形宽度
    public void setIndicatorWidth(int mIndicatorWidth) {

        // The value becomes the centre-dot stroke width and the end-tick inset.
        this.mIndicatorWidthPx = mIndicatorWidth;
        refreshPaint();

    }

    //取值最小值
    public int getMinValue() {
        return mMinValue;
    }

    //取值最大值
    public int getMaxValue() {
        return mMaxValue;
    }

    /**
     * 设置取值范围
     *
     * @param min        最小值
     * @param max        最大值
     */
    public void setValueRange(int min, int max) {

        mMinValue = min;
        mMaxValue = max;

        // No requestLayout here, so the measured width keeps the old span until layout runs again.
        invalidate();

    }

    //获取指示器距离的宽度
    public int getIndicatorIntervalWidth() {

        return mIndicatorInterval;

    }

    //设置间隔的距离
    public void setIndicatorIntervalDistance(int mIndicatorInterval) {

        // Zero is rejected as well, along with negatives.
        if (mIndicatorInterval <= 0) {
            throw new IllegalArgumentException("Interval cannot be negative or zero.");
        }

        this.mIndicatorInterval = mIndicatorInterval;
        invalidate();

    }

    /**
     * 获取长指示器的高度比例参数
     *
     * @return 0 -- 1.0f
     */
    public float getLongIndicatorHeightRatio() {
        return mLongIndicatorHeightRatio;
    }

    /**
     * 获取短指示器的高度比例参数
     *
     * @return 0 -- 1.0f
     */
    public float getShortIndicatorHeightRatio() {
        return mShortIndicatorHeightRatio;
    }

    /**
     * 设置长短指示器的高度比例数
     *
     * @param longRatio   设置长指示器的高度比例数 0 -- 1.0f;
     * @param shortRatio  设置短指示器的高度比例数 0 -- 1.0f; 取值不能大于 @longRatio
     */
    public void setIndicatorHeight(float longRatio, float shortRatio) {

        // The checks run in order: short range, long range, then short not above long; equal
        // ratios are allowed.
        if (shortRatio < 0 || shortRatio > 1.0f) {
            throw new IllegalArgumentException("Sort indicator height must be between 0 to 1.");
        }

        if (longRatio < 0 || longRatio > 1.0f) {
            throw new IllegalArgumentException("Long indicator height must be between 0 to 1.");
        }

        if (shortRatio > longRatio) {

            throw new IllegalArgumentException("Long indicator height cannot be less than sort indicator height.");

        }

        this.mLongIndicatorHeightRatio = longRatio;
        this.mShortIndicatorHeightRatio = shortRatio;
        // The ratios are stored, but updateIndicatorHeight still sets both heights to 9dp.
        this.updateIndicatorHeight(longRatio, shortRatio);

        invalidate();

    }

}
