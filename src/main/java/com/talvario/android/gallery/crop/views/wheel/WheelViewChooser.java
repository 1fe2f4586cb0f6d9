/*
 * Builds a horizontal value ruler: a WheelHorizontalScrollView holds a row of a left spacer, a
 * WheelCoreView that takes the range, text and indicator settings, and a right spacer. The current
 * value is read from the scroll offset as scrollX divided by the indicator interval, plus the
 * minimum. On top of the child it paints a centre cursor and two edge fades whose geometry depends
 * on the width seen in onLayout. selectValue posts a delayed scrollTo and sets mIsResetMode, which
 * silences listener callbacks until the user-scroll start reported through setScrollCallback
 * clears it. When scrolling stops the offset snaps to zero or to an end of the range, with a short
 * vibration, and the listener receives the settled value.
 */
package com.talvario.android.gallery.crop.views.wheel;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CheckResult;
import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.talvario.android.gallery.R;
import com.talvario.android.gallery.utils.Utils;

/**
 * A 水平滚动选择view
 */

public final class WheelViewChooser extends FrameLayout implements WheelHorizontalScrollView.ScrollChangedListener {

    /**
     * Its scrollX is the source of the current value, and it reports scroll changes back here
     * because it is built with this view as its ScrollChangedListener.
     */
    @NonNull
    public WheelHorizontalScrollView mHorizontalScrollView;
    /**
     * Holds the range and indicator interval used by every value and offset conversion here; most
     * styling setters only forward to it.
     */
    @NonNull
    public WheelCoreView mWheelCoreView;
    /**
     * Both spacers are sized to half this view's width in onLayout, so the content can scroll
     * until either end of mWheelCoreView sits under the centre cursor.
     */
    @NonNull
    public View mLeftSpacer;
    @NonNull
    public View mRightSpacer;
    @NonNull
    public Paint mNotchPaint;
    /**
     * Cursor colour for non-zero values; drawCenterCursor paints white whenever the value is 0.
     */
    public int mNotchColor = Color.WHITE;
    public Vibrator mVibrator;
    @Nullable
    public WheelViewValueChangeListener mListener;
    public Paint mLeftPaint;
    public Paint mRightPaint;
    /**
     * Width of each edge fade, set in initShader from Utils.dip2px(50).
     */
    public int mMaskWidth;
    /**
     * True from selectValue until the wrapped onScrollStart in setScrollCallback clears it; while
     * true, onScrollChanged sends nothing and onScrollStopped returns at once.
     */
    public boolean mIsResetMode;
    /**
     * Built on the first draw and reused afterwards, so it keeps the width seen at that moment.
     */
    public RectF mCenterRect;


    public WheelViewChooser(@NonNull final Context context) {
        super(context);
        init(null);
    }

    public WheelViewChooser(@NonNull final Context context,
                            @Nullable final AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public WheelViewChooser(@NonNull final Context context,
                            @Nullable final AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @TargetApi(21)
    public WheelViewChooser(@NonNull final Context context,
                            @Nullable final AttributeSet attrs, final int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    /**
     * Child views must exist before attributes are read, because the text, indicator and range
     * setters forward to mWheelCoreView.
     */
    public final void init(@Nullable final AttributeSet attrs) {
        addChildViews();
        if (attrs != null) {
            final TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.WheelViewChooser, 0, 0);
            try {
                if (typedArray.hasValue(R.styleable.WheelViewChooser_notch_color)) {
                    mNotchColor = typedArray.getColor(R.styleable.WheelViewChooser_notch_color, -1);
                }
                if (typedArray.hasValue(R.styleable.WheelViewChooser_ruler_text_color)) {
                    setTextColor(typedArray.getColor(R.styleable.WheelViewChooser_ruler_text_color, -1));
                }
                if (typedArray.hasValue(R.styleable.WheelViewChooser_ruler_text_size)) {
                    setTextSize((int) typedArray.getDimension(R.styleable.WheelViewChooser_ruler_text_size, 14F));
                }
                if (typedArray.hasValue(R.styleable.WheelViewChooser_indicator_color)) {
                    setIndicatorColor(typedArray.getColor(R.styleable.WheelViewChooser_indicator_color, -1));
                }
                if (typedArray.hasValue(R.styleable.WheelViewChooser_indicator_width)) {
                    setIndicatorWidth(typedArray.getDimensionPixelSize(R.styleable.WheelViewChooser_indicator_width, 4));
                }
                if (typedArray.hasValue(R.styleable.WheelViewChooser_indicator_interval)) {
                    setIndicatorIntervalDistance(typedArray.getDimensionPixelSize(R.styleable.WheelViewChooser_indicator_interval, 4));
                }
                // Either ratio attribute triggers the call; a missing one falls back to 0.6 for
                // the long or 0.4 for the short ratio.
                if (typedArray.hasValue(R.styleable.WheelViewChooser_long_height_height_ratio) || typedArray.hasValue(R.styleable.WheelViewChooser_short_height_height_ratio)) {
                    setIndicatorHeight(typedArray.getFraction(R.styleable.WheelViewChooser_long_height_height_ratio, 1, 1, .6F),
                            typedArray.getFraction(R.styleable.WheelViewChooser_short_height_height_ratio, 1, 1, .4F));
                }
                // Either bound triggers the call, with 0 or 100 filling a missing min or max, and
                // setMinMaxValue also schedules a scroll to the midpoint.
                if (typedArray.hasValue(R.styleable.WheelViewChooser_min_value) || typedArray.hasValue(R.styleable.WheelViewChooser_max_value)) {
                    setMinMaxValue(typedArray.getInteger(R.styleable.WheelViewChooser_min_value, 0), typedArray.getInteger(R.styleable.WheelViewChooser_max_value, 100));
                }
            } finally {
                typedArray.recycle();
            }
        }
        // Made after the attributes are read so prepareNotchPaint picks up a styled notch colour.
        mNotchPaint = new Paint();
        prepareNotchPaint();
        // May be null or lack hardware; execHapticFeedback checks both.
        mVibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
    }

    public final void prepareNotchPaint() {
        mNotchPaint.setColor(mNotchColor);
        mNotchPaint.setStrokeWidth(1.0F);
        mNotchPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mNotchPaint.setDither(true);
        mNotchPaint.setAntiAlias(true);
    }

    /**
     * Clearing both containers first makes a repeated call replace the hierarchy instead of adding
     * a second scroller.
     */
    public final void addChildViews() {
        mHorizontalScrollView = new WheelHorizontalScrollView(getContext(), this);
        mHorizontalScrollView.setHorizontalScrollBarEnabled(false);
        mHorizontalScrollView.setHorizontalFadingEdgeEnabled(false);

        final LinearLayout containerView = new LinearLayout(getContext());

        mLeftSpacer = new View(getContext());
        containerView.addView(mLeftSpacer);
        mWheelCoreView = new WheelCoreView(getContext());
        containerView.addView(mWheelCoreView);
        mRightSpacer = new View(getContext());
        containerView.addView(mRightSpacer);

        mHorizontalScrollView.removeAllViews();
        mHorizontalScrollView.addView(containerView);
        removeAllViews();
        addView(mHorizontalScrollView);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    }

    /**
     * The overlays are drawn after the child so the cursor and fades sit above the scrolling
     * content; they repeat per child drawn, and addChildViews adds a single child.
     */
    @Override
    public boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean result = super.drawChild(canvas, child, drawingTime);
        drawCenterCursor(canvas);
        drawLeftLinearMask(canvas);
        drawRightLinearMask(canvas);
        return result;
    }


    /**
     * Called from onLayout because the right gradient is placed in view coordinates from
     * getWidth() - mMaskWidth to getWidth(). Each fade runs from fully opaque at the outer edge to
     * fully transparent mMaskWidth inward, and both share the positions array {0, 1}.
     */
    public final void initShader() {
        mMaskWidth = Utils.dip2px(50);
        int[] leftShader = {0xFF141414, 0x00141414};
        float[] leftPositions = {0, 1};
        mLeftPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLeftPaint.setStyle(Paint.Style.FILL);
        mLeftPaint.setDither(true);
        mLeftPaint.setShader(new LinearGradient(0, 0, mMaskWidth, 0, leftShader, leftPositions, Shader.TileMode.CLAMP));

        mRightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRightPaint.setStyle(Paint.Style.FILL);
        mRightPaint.setDither(true);
        int[] rightShader = {0x00141414, 0xFF141414};
        mRightPaint.setShader(new LinearGradient(getWidth() - mMaskWidth, 0, getWidth(), 0, rightShader, leftPositions, Shader.TileMode.CLAMP));

    }

    /**
     * Relies on mRightPaint's shader matching the width at the last layout change.
     */
    public final void drawRightLinearMask(Canvas canvas) {
        canvas.drawRect(getWidth() - mMaskWidth, 0, getWidth(), getHeight(), mRightPaint);
    }

    public final void drawLeftLinearMask(Canvas canvas) {
        canvas.drawRect(0, 0, mMaskWidth, getHeight(), mLeftPaint);
    }

    /**
     * The colour is chosen on every draw from the live value, so a colour set through
     * setNotchColor shows only while the value is non-zero; zero corner radii make this a plain
     * rectangle.
     */
    public final void drawCenterCursor(Canvas canvas) {
        if (mCenterRect == null) {
            mCenterRect = getCenterRect();
        }
        if (getCurrentValue() == 0) {
            mNotchPaint.setColor(Color.WHITE);
        } else {
            mNotchPaint.setColor(getNotchColor());
        }
        canvas.drawRoundRect(mCenterRect, 0, 0, mNotchPaint);
    }

    /**
     * A rectangle Utils.dip2px(1) wide and Utils.dip2px(24) tall from the top, centred on
     * getWidth() / 2, with each half computed by integer division.
     */
    private RectF getCenterRect() {
        RectF rectF = new RectF();
        final int height = Utils.dip2px(24);
        final int width = Utils.dip2px(1);
        rectF.set(getWidth() / 2 - width / 2, 0, getWidth() / 2 + width / 2, height);
        return rectF;
    }


    /**
     * Only when bounds change: the spacers become half the width so scrollX 0 puts the start of
     * mWheelCoreView on the centre line, then the fades are rebuilt for the new width.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            ViewGroup.LayoutParams layoutParamsL = mLeftSpacer.getLayoutParams();
            layoutParamsL.width = getWidth() / 2;
            mLeftSpacer.setLayoutParams(layoutParamsL);

            ViewGroup.LayoutParams layoutParamsR = mRightSpacer.getLayoutParams();
            layoutParamsR.width = getWidth() / 2;
            mRightSpacer.setLayoutParams(layoutParamsR);
            initShader();
            invalidate();
        }
    }

    /**
     * Selects a value by scrolling the wheel to it.
     *
     * @param value value
     */
    public void selectValue(final int value) {
        selectValue(value, false);
    }

    /**
     * Selects a value by scrolling the wheel to it.
     *
     * @param value      value
     * @param immediate  if true, scroll after a shorter delay
     */
    public void selectValue(final int value, final boolean immediate) {
        // Set before scrolling so the programmatic scroll fires no listener callbacks and is not
        // snapped by onScrollStopped.
        mIsResetMode = true;
        // The interval is captured now, so an interval change before the posted scroll runs is not
        // seen.
        final int indicatorWidth = mWheelCoreView.getIndicatorIntervalWidth();
        if (immediate) {
            // An immediate selection of 0 leaves touch mode, while the delayed path below enters
            // it for non-zero values; neither path touches it in the other case.
            if (value == 0) {
                mWheelCoreView.setIsTouchMode(false);
                mWheelCoreView.invalidate();
            }
            // Runs 20 ms later; e.g. min -45, interval 20 and value 10 scroll to 55 * 20 = 1100.
            mHorizontalScrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int scrollValue = WheelViewChooser.this.getValuesToScroll(value);
                    mHorizontalScrollView.scrollTo(scrollValue * indicatorWidth, 0);
                }
            }, 20);

        } else {
            if (value != 0) {
                mWheelCoreView.setIsTouchMode(true);
                mWheelCoreView.invalidate();
            }

            mHorizontalScrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int scrollValue = WheelViewChooser.this.getValuesToScroll(value);
                    mHorizontalScrollView.scrollTo(scrollValue * indicatorWidth, 0);
                }
            }, 50);
        }
    }

    /**
     * Converts a value to a tick index counted from the minimum, clamped to 0..max-min; with min
     * -45 and max 45, -60 gives 0, 10 gives 55 and 100 gives 90.
     */
    public final int getValuesToScroll(final int value) {
        final int currentValue;
        if (value < mWheelCoreView.getMinValue()) {
            currentValue = 0;
        } else {
            if (value > mWheelCoreView.getMaxValue()) {
                currentValue = mWheelCoreView.getMaxValue() - mWheelCoreView.getMinValue();
            } else {
                currentValue = value - mWheelCoreView.getMinValue();
            }
        }
        return currentValue;
    }

    /**
     * Get current value, clamped to the range [min value, max value]
     *
     * @return current value
     */
    public int getCurrentValue() {
        // Integer division truncates the offset to a whole tick; with interval 20 and min -45,
        // scrollX 919 gives index 45 and value 0.
        int currIndex = mHorizontalScrollView.getScrollX() / mWheelCoreView.getIndicatorIntervalWidth();
        final int currValue = currIndex + mWheelCoreView.getMinValue();
        if (currValue > mWheelCoreView.getMaxValue()) {
            return mWheelCoreView.getMaxValue();
        } else if (currValue < mWheelCoreView.getMinValue()) {
            return mWheelCoreView.getMinValue();
        }
        return currValue;
    }

    @Override
    public void onScrollChanged(float scrollX) {
        // Needs both a listener and a user-started scroll; scrollX is passed on unchanged as the
        // offset.
        if (mListener != null && !mIsResetMode) {
            mListener.onValueChange(getCurrentValue(), scrollX);
        }
    }

    @Override
    public void onScrollStopped() {
        // Programmatic scrolls end here with no snapping and no notification.
        if (mIsResetMode) {
            return;
        }
        // Snapping first means the listener gets the settled value, and a settled 0 then leaves
        // touch mode.
        makeOffsetCorrection(mWheelCoreView.getIndicatorIntervalWidth());
        if (mListener != null) {
            mListener.onValueSelected(getCurrentValue());
        }
        if (getCurrentValue() == 0) {
            mWheelCoreView.setIsTouchMode(false);
        }
        mWheelCoreView.invalidate();
    }


    /**
     * Checks, in this order, a value within 2 of zero, within 1 of the maximum, then within 1 of
     * the minimum, and vibrates in each matched case; other positions are left alone. The
     * parameter scales the target offsets, while the index comes from mWheelCoreView's own
     * interval.
     */
    public final void makeOffsetCorrection(final int indicatorWidth) {
        // Unclamped value from the raw offset, used only to guard the max and min branches; val
        // below is the clamped value.
        int currIndex = mHorizontalScrollView.getScrollX() / mWheelCoreView.getIndicatorIntervalWidth();
        final int currValue = currIndex + mWheelCoreView.getMinValue();
        float val = getCurrentValue();
        final float leftMinPosition = Math.abs(getMinValue() - val);
        final float rightMaxPosition = Math.abs(getMaxValue() - val);
        final boolean isSnappedLeftToMin = leftMinPosition <= 1;
        final boolean isSnappedRightToMax = rightMaxPosition <= 1;

        // With min -45 and max 45, values -2 through 2 count as near the centre and snap to 0,
        // while 44 and 45 snap to the maximum.
        final boolean isNearToCenter = Math.abs(val) <= 2;
        //if near to center go to center
        if (isNearToCenter) {
            // This scrolls to the index of value 0, e.g. min -45, max 45, width 20 gives 900.
            final float Xpos = getValuesToScroll(0) * indicatorWidth;
            mHorizontalScrollView.scrollTo((int) Xpos, 0);
            execHapticFeedback();
        }
        //if near to max value move to max
        else if (isSnappedRightToMax) {
            if (currValue <= getMaxValue()) {
                // Offset of the last tick, e.g. (45 - -45) * 20 = 1800 for min -45, max 45 and
                // interval 20.
                final float Xpos = (getMaxValue() - getMinValue()) * indicatorWidth;
                mHorizontalScrollView.scrollTo((int) Xpos, 0);
            }

            execHapticFeedback();
        }
        //if near to min value move to min
        else if (isSnappedLeftToMin) {
            if (currValue >= getMinValue()) {
                final float Xpos = (getMinValue() - getMaxValue()) * indicatorWidth;
                mHorizontalScrollView.scrollTo((int) Xpos, 0);
            }
            execHapticFeedback();
        }
    }

    /**
     * A 30 ms pulse, skipped when there is no vibrator service or no vibrator hardware.
     */
    public final void execHapticFeedback() {
        if (mVibrator != null && mVibrator.hasVibrator()) {
            mVibrator.vibrate(30);
        }
    }

    public void setNotchColorRes(@ColorRes final int colorRes) {
        setNotchColor(ContextCompat.getColor(getContext(), colorRes));
    }

    @ColorInt
    public int getNotchColor() {
        return mNotchColor;
    }

    /**
     * Rebuilds the whole notch paint, not only its colour, then redraws.
     */
    public void setNotchColor(@ColorInt final int color) {
        mNotchColor = color;
        prepareNotchPaint();
        invalidate();
    }

    @CheckResult
    @ColorInt
    public int getTextColor() {
        return mWheelCoreView.getTextColor();
    }

    public void setTextColor(@ColorInt final int color) {
        mWheelCoreView.setTextColor(color);
    }

    public void setTextColorRes(@ColorRes final int colorRes) {
        setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    @CheckResult
    public float getTextSize() {
        return mWheelCoreView.getTextSize();
    }

    /**
     * Takes pixels; init and setTextSizeRes pass a float dimension truncated to int.
     */
    public void setTextSize(int textSize) {
        mWheelCoreView.setTextSize(textSize);
    }

    public void setTextSizeRes(@DimenRes final int dimenRes) {
        // getDimension returns pixels as a float, truncated here, whereas setIndicatorWidthRes
        // uses getDimensionPixelSize, which rounds.
        setTextSize((int) getContext().getResources().getDimension(dimenRes));
    }

    @CheckResult
    @ColorInt
    public int getIndicatorColor() {
        return mWheelCoreView.getIndicatorColor();
    }

    public void setIndicatorColor(@ColorInt final int color) {
        mWheelCoreView.setIndicatorColor(color);
    }

    public void setIndicatorColorRes(@ColorRes final int colorRes) {
        setIndicatorColor(ContextCompat.getColor(getContext(), colorRes));
    }


    public float getIndicatorWidth() {
        return mWheelCoreView.getIndicatorWidth();
    }

    public void setIndicatorWidth(int width) {
        mWheelCoreView.setIndicatorWidth(width);
    }

    public void setIndicatorWidthRes(@DimenRes final int dimenRes) {
        setIndicatorWidth(getContext().getResources().getDimensionPixelSize(dimenRes));
    }

    @CheckResult
    public int getMinValue() {
        return mWheelCoreView.getMinValue();
    }

    @CheckResult
    public int getMaxValue() {
        return mWheelCoreView.getMaxValue();
    }


    /**
     * After setting the range it selects the midpoint by integer division: 0..100 gives 50,
     * -45..45 gives 0 and 0..5 gives 2; that selection enters reset mode.
     */
    public void setMinMaxValue(int minValue, int  maxValue) {
        mWheelCoreView.setValueRange(minValue, maxValue);
        invalidate();
        selectValue((maxValue - minValue) / 2 + minValue);
    }

    public int getIndicatorIntervalWidth() {
        return mWheelCoreView.getIndicatorIntervalWidth();
    }

    public void setIndicatorIntervalDistance(int dp) {
        mWheelCoreView.setIndicatorIntervalDistance(dp);
    }

    public float getLongIndicatorHeightRatio() {
        return mWheelCoreView.getLongIndicatorHeightRatio();
    }

    public float getShortIndicatorHeightRatio() {
        return mWheelCoreView.getShortIndicatorHeightRatio();
    }

    /**
     * Set long and short indicator height in indicator area relative ratio.
     *
     * @param longIndicatorHeightRatio  long indicator height from [0.0, 1.0]
     * @param shortIndicatorHeightRatio short indicator height from [0.0, 1.0]
     */
    public void setIndicatorHeight(final float longIndicatorHeightRatio,
                                   final float shortIndicatorHeightRatio) {
        mWheelCoreView.setIndicatorHeight(
                longIndicatorHeightRatio, shortIndicatorHeightRatio);
    }

    /**
     * Values reach the listener only after a user-started scroll; see mIsResetMode.
     */
    public void setValuePickerListener(@Nullable final WheelViewValueChangeListener listener) {
        mListener = listener;
    }

    /**
     * A wrapper is installed even when scrollCallback is null, and it is the only code here that
     * clears mIsResetMode, so without this call listener updates stay off after any selectValue.
     */
    public void setScrollCallback(final WheelHorizontalScrollView.IScrollCallback scrollCallback) {
        mHorizontalScrollView.setScrollCallback(new WheelHorizontalScrollView.IScrollCallback() {
            @Override
            public void onScrollStart() {
                // A user scroll start turns listener callbacks back on and enters touch mode.
                mWheelCoreView.setIsTouchMode(true);
                mIsResetMode = false;
                mWheelCoreView.invalidate();
                if (scrollCallback != null) {
                    scrollCallback.onScrollStart();
                }
            }

            @Override
            public void onScrollEnd() {
                // Same snap and zero check as onScrollStopped, but with no reset-mode check and no
                // mListener notification.
                final int indicatorWidth = mWheelCoreView.getIndicatorIntervalWidth();
                makeOffsetCorrection(indicatorWidth);
                if (getCurrentValue() == 0) {
                    mWheelCoreView.setIsTouchMode(false);
                }
                mWheelCoreView.invalidate();
                if (scrollCallback != null) {
                    scrollCallback.onScrollEnd();
                }
            }

            @Override
            public void onScroll(float l, float t) {
                // Offsets are only forwarded; this view does nothing else with them.
                if (scrollCallback != null) {
                    scrollCallback.onScroll(l, t);
                }
            }
        });

    }
}
