/*
 * Contest status badge: a small horizontal view with an icon and bold white text on a colored
 * background with two rounded corners. bindContest stores a ContestStatusModel, refreshes the view
 * and, through checkTimer, starts or stops a one-second refresh timer. The timer repaints the
 * countdown text through a weak reference. Attach, detach and the bound owner's resume, pause and
 * destroy events restart or cancel it, so it ticks only while the view is shown.
 */
package com.allemex.businessimpl.contest;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.allemex.businessimpl.R;
import com.allemex.businessimpl.common.utils.HSFormatUtils;
import com.allemex.businessimpl.common.utils.JodaTimeUtils;
import com.talvario.utils.DimensionUtil;

import java.lang.ref.WeakReference;

public class HSContestStatusView extends LinearLayout implements DefaultLifecycleObserver {

    /**
     * Last bound contest state. It stays null until bindContest, and refreshes are skipped while
     * it is null.
     */
    public ContestStatusModel contestStatusModel;

    /**
     * Non-null only while checkTimer decides the countdown needs per-second updates.
     */
    public ContestStatusUpdateTimer timer;

    public AppCompatImageView ivPrefix;
    public AppCompatTextView tvStatus;


    public HSContestStatusView(Context context) {
        this(context, null);
    }

    public HSContestStatusView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HSContestStatusView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Repaints from the stored model on reattach. CountDownTimer.start() restarts the full
     * duration, which is harmless because the duration is Long.MAX_VALUE.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (contestStatusModel != null) {
            onContestStatusUpdated(contestStatusModel);
        }
        if (timer != null) {
            timer.start();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Same refresh-and-restart as on attach, so the countdown text is current after the screen
     * returns to the foreground.
     */
    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        if (contestStatusModel != null) {
            onContestStatusUpdated(contestStatusModel);
        }
        if (timer != null) {
            timer.start();
        }
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Cancels the timer and unregisters, so the destroyed owner keeps no reference to this view.
     */
    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        if (timer != null) {
            timer.cancel();
        }

        owner.getLifecycle().removeObserver(this);
    }

    /**
     * Builds the two children in fixed order, icon then text, with sizes in dp converted to
     * pixels.
     */
    public final void initView() {

        setOrientation(HORIZONTAL);
        setMinimumHeight(DimensionUtil.dip2px(30));

        setGravity(Gravity.CENTER);
        setPadding(DimensionUtil.dip2px(9), 0, DimensionUtil.dip2px(9), 0);

        ivPrefix = new AppCompatImageView(getContext());
        addView(ivPrefix, DimensionUtil.dip2px(14), DimensionUtil.dip2px(14));

        tvStatus = new AppCompatTextView(getContext());
        tvStatus.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        tvStatus.setTextColor(Color.WHITE);
        tvStatus.setTypeface(tvStatus.getTypeface(), Typeface.BOLD);
        tvStatus.getPaint().setFakeBoldText(true);

        LayoutParams layoutParams = generateDefaultLayoutParams();
        layoutParams.setMarginStart(DimensionUtil.dip2px(4));
        addView(tvStatus, layoutParams);
    }

    /**
     * Calling this more than once with different owners registers the view with each of them.
     */
    public void bindLifecycle(LifecycleOwner owner) {
        owner.getLifecycle().addObserver(this);
    }

    /**
     * The model is replaced on every call and the view repainted before the timer is rechecked, so
     * a new status can stop an old timer.
     */
    public void bindContest(String contestId, ContestStatus status, long startTime, long endTime) {

        contestStatusModel = new ContestStatusModel(contestId, status, startTime, endTime);
        onContestStatusUpdated(contestStatusModel);
        checkTimer();
    }

    public void onContestStatusUpdated(ContestStatusModel currentContestStatusModel) {

        if (currentContestStatusModel == null) {
            return;
        }
        ivPrefix.setImageResource(R.drawable.ic_contest_status_prefix);


        setBackground(statusBg(currentContestStatusModel));

        // The New, UnStart, OnGoing and Voting states show the remaining time until endTime. Once
        // endTime has passed, they fall through to the ToAward text.
        switch (currentContestStatusModel.getStatus()) {
            case New:
            case UnStart:
            case OnGoing:
            case Voting:
                // Example: with endTime two hours ahead, the text is HSFormatUtils.formatInterval
                // of now and endTime. With endTime in the past, the break is skipped and "in
                // selection" is shown.
                if (System.currentTimeMillis() < currentContestStatusModel.getEndTime()) {
                    setVisibility(VISIBLE);
                    tvStatus.setText(HSFormatUtils.formatInterval(System.currentTimeMillis(), currentContestStatusModel.getEndTime()));
                    break;
                }
            case ToAward:
                setVisibility(VISIBLE);
                tvStatus.setText(R.string.common_global_contest_in_selection);
                break;
            case Awarded:
                setVisibility(VISIBLE);
                tvStatus.setText(R.string.common_global_contest_awarded);
                break;
        }

    }

    /**
     * The color choice mirrors onContestStatusUpdated's switch, including the fall-through of
     * expired running states to the ToAward color.
     */
    public static Drawable statusBg(ContestStatusModel currentContestStatusModel) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        int r = DimensionUtil.dip2px(12);
        // Radii are x,y pairs for top-left, top-right, bottom-right and bottom-left, so only the
        // top-left and bottom-right corners are rounded by 12dp.
        float[] radii = new float[]{r, r, 0, 0, r, r, 0, 0};
        gradientDrawable.setCornerRadii(radii);

        switch (currentContestStatusModel.getStatus()) {
            case New:
            case UnStart:
            case OnGoing:
            case Voting:
                if (System.currentTimeMillis() < currentContestStatusModel.getEndTime()) {
                    gradientDrawable.setColor(0xE6FF5000);
                    break;
                }
            case ToAward:
                gradientDrawable.setColor(0xE62C8CD6);
                break;
            case Awarded:
                gradientDrawable.setColor(0xE6E7B846);
                break;
        }
        return gradientDrawable;
    }

    /**
     * Keeps at most one timer. Its rule is: stop when the status is missing or not in progress,
     * run when JodaTimeUtils reports zero interval days until endTime, otherwise stop.
     */
    public final void checkTimer() {

        if (contestStatusModel == null || contestStatusModel.getStatus() == null || !contestStatusModel.getStatus().isInProgress()) {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            return;
        }

        // A timer is created only when none exists, so repeated bindContest calls within that
        // window reuse the running one.
        if (JodaTimeUtils.getIntervalDays(System.currentTimeMillis(), contestStatusModel.getEndTime()) == 0) {

            if (timer == null) {
                // Long.MAX_VALUE makes the timer effectively endless. It is stopped only by
                // cancel() from checkTimer, detach or lifecycle events, and onTick fires every
                // 1000 ms.
                timer = new ContestStatusUpdateTimer(Long.MAX_VALUE, 1000, this);
                timer.start();
            }

        } else {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }
    }

    /**
     * Ticks only repaint the view. onFinish does nothing because the duration is never reached in
     * practice.
     */
    public static class ContestStatusUpdateTimer extends CountDownTimer {

        /**
         * The weak reference lets the view be collected even if a cancel is missed while the timer
         * still runs.
         */
        public WeakReference<HSContestStatusView> statusViewWeakReference;

        /**
         * @param millisInFuture    表示以毫秒为单位 倒计时的总数 最大值为Long.MAX_VALUE
         *                          例如 millisInFuture=1000 表示1秒
         * @param countDownInterval 表示 间隔 多少毫秒 调用一次 onTick
         *                          例如: countDownInterval =1000 ; 表示每1000毫秒调用一次onTick()
         */
        public ContestStatusUpdateTimer(long millisInFuture, long countDownInterval, HSContestStatusView contestStatusView) {
            super(millisInFuture, countDownInterval);

            statusViewWeakReference = new WeakReference<>(contestStatusView);
        }

        /**
         * Skips the repaint when the view has been collected; onContestStatusUpdated also ignores
         * a null model.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            if (statusViewWeakReference != null) {
                HSContestStatusView contestStatusView = statusViewWeakReference.get();
                if (contestStatusView != null) {
                    contestStatusView.onContestStatusUpdated(contestStatusView.contestStatusModel);
                }
            }
        }

        @Override
        public void onFinish() {

        }
    }
}
