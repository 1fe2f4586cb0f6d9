/*
 * Shows a contest's status as a small pill with an icon, bold white text and a background colour
 * chosen by status. bindContest stores a ContestStatusModel, renders it at once and then calls
 * checkTimer. checkTimer keeps a one-second CountDownTimer only while the status reports
 * isInProgress and JodaTimeUtils gives zero interval days to the end time. Each tick re-renders
 * the stored model, so the remaining-time text follows the clock. The view observes its view
 * tree's lifecycle owner while attached: resume re-renders and starts the timer, while pause,
 * detach and destroy cancel it.
 */
package com.valrinor.hsdesign.widget;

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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import com.allemex.businessimpl.common.utils.HSFormatUtils;
import com.allemex.businessimpl.common.utils.JodaTimeUtils;
import com.valrinor.hscontestapi.model.ContestStatus;
import com.valrinor.hsdesign.R;
import com.talvario.utils.DimensionUtil;

import java.io.Serializable;
import java.lang.ref.WeakReference;

/**
 * 赛事状态
 */
public class HSContestStatusView extends LinearLayout implements DefaultLifecycleObserver {

    /**
     * Last bound model, null until bindContest; onResume and every timer tick re-render from it.
     */
    public ContestStatusModel contestStatusModel;
    public AppCompatImageView ivPrefix;
    public AppCompatTextView tvStatus;
    /**
     * Non-null only after checkTimer found an in-progress contest with zero interval days;
     * otherwise checkTimer cancels it and sets it to null.
     */
    public ContestStatusUpdateTimer timer;

    /**
     * 定时刷新状态文案
     */
    public static class ContestStatusUpdateTimer extends CountDownTimer {

        /**
         * Held weakly, so the running timer does not by itself keep the view reachable; ticks
         * after the view is collected do nothing.
         */
        public WeakReference<HSContestStatusView> statusViewWeakReference;

        public ContestStatusUpdateTimer(long millisInFuture, long countDownInterval, HSContestStatusView statusView) {
            super(millisInFuture, countDownInterval);
            statusViewWeakReference = new WeakReference<>(statusView);
        }

        /**
         * Re-rendering recomputes the interval text from System.currentTimeMillis(), so each
         * one-second tick updates the displayed remaining time.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            if (statusViewWeakReference != null) {
                HSContestStatusView statusView = statusViewWeakReference.get();
                if (statusView != null) {
                    statusView.onContestStatusUpdated(statusView.contestStatusModel);
                }
            }
        }

        /**
         * With the Long.MAX_VALUE duration used by checkTimer, the countdown runs until it is
         * cancelled, so nothing is needed here.
         */
        @Override
        public void onFinish() {
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        LifecycleOwner lifecycleOwner = ViewTreeLifecycleOwner.get(this);
        if (lifecycleOwner != null) {
            // Removing before adding keeps one registration across repeated attaches; when the
            // owner is already resumed, adding replays onResume, which renders and starts the
            // timer.
            lifecycleOwner.getLifecycle().removeObserver(this);
            lifecycleOwner.getLifecycle().addObserver(this);
        }

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Stops ticks once the view leaves the window; onResume can start it again after a later
        // attach.
        if (timer != null) {
            timer.cancel();
        }

        LifecycleOwner lifecycleOwner = ViewTreeLifecycleOwner.get(this);
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().removeObserver(this);
        }
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        // Time passed while paused, so the text is recomputed before the timer resumes.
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

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        if (timer != null) {
            timer.cancel();
        }
        // Detach may not follow destroy, so the observer is dropped here to avoid holding the view
        // from the owner's lifecycle.
        owner.getLifecycle().removeObserver(this);
    }

    public HSContestStatusView(Context context) {
        this(context, null);
    }

    public HSContestStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HSContestStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        setOrientation(HORIZONTAL);
        setMinimumHeight(DimensionUtil.dip2px(30f));
        setGravity(Gravity.CENTER);
        setPadding(DimensionUtil.dip2px(9), 0, DimensionUtil.dip2px(9), 0);

        ivPrefix = new AppCompatImageView(getContext());
        addView(ivPrefix, DimensionUtil.dip2px(14), DimensionUtil.dip2px(14));

        tvStatus = new AppCompatTextView(getContext());
        tvStatus.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        tvStatus.setTextColor(Color.WHITE);
        // Fake bold also thickens the strokes when the typeface has no real bold face.
        tvStatus.setTypeface(tvStatus.getTypeface(), Typeface.BOLD);
        tvStatus.getPaint().setFakeBoldText(true);

        LinearLayout.LayoutParams layoutParams = generateDefaultLayoutParams();
        layoutParams.setMarginStart(DimensionUtil.dip2px(4));
        addView(tvStatus, layoutParams);
    }

    public void bindContest(String id, ContestStatus status, long startTime, long endTime) {
        // id and startTime are stored in the model, but nothing in this view reads them.
        contestStatusModel = new ContestStatusModel(id, status, startTime, endTime);
        onContestStatusUpdated(contestStatusModel);
        checkTimer();
    }

    /**
     * 状态变更
     */
    public void onContestStatusUpdated(ContestStatusModel status) {
        // With no model or status, the icon, background, text and visibility stay as they were.
        if (status == null || status.getStatus() == null) {
            return;
        }
        ivPrefix.setImageResource(R.drawable.ic_contest_status_prefix);
        setBackground(statusBg(status));
        // Example: OnGoing with the end 90 minutes ahead shows formatInterval(now, end); the same
        // status after the end falls through to the in-selection text. Any other status keeps its
        // old text and visibility but still gets the new icon and background.
        switch (status.getStatus()) {
            case New:
            case UnStart:
            case OnGoing:
            case Voting:
                if (System.currentTimeMillis() < status.getEndTime()) {
                    setVisibility(VISIBLE);
                    tvStatus.setText(HSFormatUtils.formatInterval(System.currentTimeMillis(), status.getEndTime()));
                    break;
                }
                // past the end time: shown as in selection
            case ToAward:
                setVisibility(VISIBLE);
                tvStatus.setText(R.string.common_global_contest_in_selection);
                break;
            case Awarded:
                setVisibility(VISIBLE);
                tvStatus.setText(R.string.common_global_contest_awarded);
                break;
            default:
                break;
        }
    }

    /**
     * 状态背景
     */
    public static Drawable statusBg(ContestStatusModel status) {
        GradientDrawable drawable = new GradientDrawable();
        int px = DimensionUtil.dip2px(12f);
        drawable.setCornerRadii(new float[]{px, px, 0, 0, px, px, 0, 0});

        switch (status.getStatus()) {
            case New:
            case UnStart:
            case OnGoing:
            case Voting:
                // An unfinished contest gets orange; past its end it falls through to ToAward's
                // blue, matching the text logic. Statuses not listed get no fill colour.
                if (System.currentTimeMillis() < status.getEndTime()) {
                    drawable.setColor(0xe6ff5000);
                    break;
                }
            case ToAward:
                drawable.setColor(0xe62c8cd6);
                break;
            case Awarded:
                drawable.setColor(0xe6e7b846);
                break;

        }

        return drawable;
    }

    /**
     * Example: OnGoing with the end five hours away, and a zero day interval, creates the timer,
     * which starts only if the view is attached. Otherwise it waits for onResume. With one or more
     * days left, there is no timer, and the text refreshes only on resume or rebind.
     */
    public final void checkTimer() {
        if (contestStatusModel == null || contestStatusModel.getStatus() == null || !contestStatusModel.getStatus().isInProgress()) {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            return;
        }

        // only refresh every second on the last day
        if (JodaTimeUtils.getIntervalDays(System.currentTimeMillis(), contestStatusModel.getEndTime()) == 0) {
            // An existing timer is kept rather than replaced, so rebinding during the last day
            // does not start a second one.
            if (timer == null) {
                timer = new ContestStatusUpdateTimer(Long.MAX_VALUE, 1000, this);
                if (isAttachedToWindow()) {
                    timer.start();
                }
            }

        } else {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }

    }

    /**
     * 赛事状态实体类
     */
    public static class ContestStatusModel implements Serializable {

        /**
         * Immutable once built; startTime and id are carried alongside the status and end time
         * used for rendering.
         */
        private String id;
        private ContestStatus status;
        private long startTime;
        private long endTime;

        public ContestStatusModel(String id, ContestStatus status, long startTime, long endTime) {
            this.id = id;
            this.status = status;
            this.startTime = startTime;
            this.endTime = endTime;
        }

        public String getId() {
            return id;
        }

        public ContestStatus getStatus() {
            return status;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }
    }

}
