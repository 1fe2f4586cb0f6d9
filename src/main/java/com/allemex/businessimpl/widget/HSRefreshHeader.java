/*
 * Pull-to-refresh header for SmartRefreshLayout that shows a looping Lottie animation centred in a
 * 60dp square. While the user drags, onMoving scales the animation with the pull percentage and
 * shifts it up so it sits in the middle of the part of the header already pulled into view.
 * onStartAnimator plays the loop when the refresh starts, and onFinish pauses it and rewinds to
 * the first frame. The isAnimating flag makes startAnimation and stopAnimation do nothing when
 * called twice in a row.
 */
package com.allemex.businessimpl.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.allemex.businessimpl.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.talvario.utils.DimensionUtil;

/**
 * @desc: SmartRefreshLayout refresh loading header
 */
public class HSRefreshHeader extends FrameLayout implements RefreshHeader {

    public LottieAnimationView lottieAnimationView;
    /**
     * True between startAnimation and stopAnimation; it keeps playAnimation from restarting a
     * running loop and the rewind from running twice.
     */
    public boolean isAnimating;

    public HSRefreshHeader(Context context) {
        this(context, null);
    }

    public HSRefreshHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HSRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Builds the Lottie view in code; INFINITE repeats keep it looping until stopAnimation pauses
     * it, and the 1.5 speed plays it one and a half times as fast.
     */
    public final void initView() {
        lottieAnimationView = new LottieAnimationView(getContext());
        lottieAnimationView.setAnimation(R.raw.hs_pull_refresh_loading);
        lottieAnimationView.setRepeatCount(ValueAnimator.INFINITE);
        lottieAnimationView.setSpeed(1.5F);
        lottieAnimationView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(
                        DimensionUtil.dip2px(60.0F),
                        DimensionUtil.dip2px(60.0F));
        layoutParams.gravity = Gravity.CENTER;
        addView(lottieAnimationView, layoutParams);
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // FixedBehind keeps the header in place behind the content instead of moving it with the
        // pull.
        return SpinnerStyle.FixedBehind;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(
            boolean isDragging,
            float percent,
            int offset,
            int height,
            int maxDragHeight) {
        Log.d("HSRefreshHeader", "onMoving: percent = " + percent + " offset = " + offset);
        // percent is clamped at 1, so a half pull (0.5) draws the icon at half size and an
        // overpull (1.8) still draws it at full size, never larger.
        lottieAnimationView.setScaleX(Math.min(1, percent));
        lottieAnimationView.setScaleY(Math.min(1, percent));
        // Moves the icon up by half the height not yet pulled into view, using integer division;
        // with height 200 and offset 80 it shifts by -60, taking the centre from 100 to 40, the
        // middle of the first 80 pixels, and once offset reaches height the max gives 0.
        lottieAnimationView.setTranslationY(-Math.max(0, (height - offset) / 2));
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        Log.d("HSRefreshHeader", "onReleased: ");
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        Log.d("HSRefreshHeader", "onStartAnimator: ");
        startAnimation();
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        Log.d("HSRefreshHeader", "onFinish: ");
        stopAnimation();
        // Zero is returned as the finish duration, so the header asks for no extra delay after
        // stopping the animation.
        return 0;
    }

    @Override
    public void onStateChanged(
            @NonNull RefreshLayout refreshLayout,
            @NonNull RefreshState oldState,
            @NonNull RefreshState newState) {

    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Horizontal drag is reported as unsupported, and onHorizontalDrag is left empty to match.
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    public final void startAnimation() {
        if (!isAnimating) {
            lottieAnimationView.playAnimation();
            isAnimating = true;
        }
    }

    /**
     * Pausing and then setting progress 0 leaves the first frame showing, so the next refresh
     * starts the loop from the beginning.
     */
    public final void stopAnimation() {
        if (isAnimating) {
            lottieAnimationView.pauseAnimation();
            lottieAnimationView.setProgress(0);
            isAnimating = false;
        }
    }
}
