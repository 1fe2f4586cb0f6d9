/*
 * Keeps the wheel's position as initPosition plus a pixel offset, totalScrollY; the shown item is
 * initPosition + round(totalScrollY / itemHeight), wrapped when looping and clamped otherwise.
 * Drags change totalScrollY directly. A fling hands its velocity to InertiaTimerTask on a
 * single-thread scheduled executor. A release without a fling runs smoothScroll, whose task eases
 * totalScrollY to the nearest multiple of itemHeight and sends MessageHandler a redraw message per
 * step and an item-selected message at the end. Each new task first cancels the previous future,
 * so one runs at a time. The executor is shut down on detach and recreated on attach.
 */
package com.talvario.commonview.wheel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.talvario.commonview.wheel.adapter.WheelAdapter;
import com.talvario.commonview.wheel.listener.OnItemSelectedListener;
import com.talvario.commonview.wheel.timer.InertiaTimerTask;
import com.talvario.commonview.wheel.timer.MessageHandler;

import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * A vertical picker wheel: the item under the middle band is the selected one. Drags scroll it,
 * flings run InertiaTimerTask, and every stop snaps to an item and reports it.
 */
public class WheelView extends View {

    public enum ACTION {
        CLICK, FLING, DAGGLE
    }

    /**
     * getHandler() is overridden to return this instance, so code holding the view reaches the
     * MessageHandler rather than the View's own handler.
     */
    private final Handler handler = new MessageHandler(this);
    /**
     * Not final: shutdownNow on detach leaves it unusable, so onAttachedToWindow replaces it.
     */
    private ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private ScheduledFuture<?> future;
    private final GestureDetector gestureDetector;
    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint();
    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean isLoop = true;
    /**
     * Volatile because the scheduled tasks write it on the executor thread while onDraw and
     * getCurrentItem read it on the UI thread.
     */
    private volatile float totalScrollY;
    /**
     * Index of the item in the middle band when totalScrollY is 0.
     */
    private int initPosition;
    /**
     * Sets the measured height and how many rows onDraw paints.
     */
    private int itemsVisible = 7;
    private float itemHeight;
    private float lastY;
    /**
     * Set by onFling during the same dispatch, so the release branch of onTouchEvent skips the
     * snap and the inertia task is not cancelled.
     */
    private boolean flinging;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        paintOuter.setTextSize(16 * density);
        paintOuter.setColor(0xFFA8A8A8);
        paintOuter.setTextAlign(Paint.Align.CENTER);
        paintCenter.setTextSize(18 * density);
        paintCenter.setColor(0xFF2A2A2A);
        paintCenter.setTextAlign(Paint.Align.CENTER);
        paintDivider.setColor(0xFFD5D5D5);
        // Rows are 2.2 times the centre text size: at density 2 that is 18 * 2 * 2.2 = 79.2 px.
        itemHeight = 18 * density * 2.2f;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                flinging = true;
                scrollBy(velocityY);
                return true;
            }
        });
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setCyclic(boolean cyclic) {
        isLoop = cyclic;
    }

    public void setTextColorCenter(int color) {
        paintCenter.setColor(color);
    }

    public void setTextColorOut(int color) {
        paintOuter.setColor(color);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    /**
     * Stops any motion and zeroes the offset, so the wheel jumps to the position without easing.
     * The listener is not called. Out-of-range positions are wrapped or clamped by getCurrentItem.
     */
    public void setCurrentItem(int position) {
        cancelFuture();
        initPosition = position;
        totalScrollY = 0;
        invalidate();
    }

    /** The item in the middle band. */
    public int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        // Rounding picks the row whose middle is closest: initPosition 3 with totalScrollY -100
        // and rows of 79.2 gives round(-1.26) = -1, so index 2. The double modulo maps negatives
        // into range: -1 with 5 items gives 4.
        int index = initPosition + Math.round(totalScrollY / itemHeight);
        return isLoop ? ((index % count) + count) % count : Math.max(0, Math.min(count - 1, index));
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    public boolean isLoop() {
        return isLoop;
    }

    public float getItemHeight() {
        return itemHeight;
    }

    public int getInitPosition() {
        return initPosition;
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    public float getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    /**
     * The snap task also calls this on itself once it lands, which stops its repetition.
     */
    public void cancelFuture() {
        if (future != null && !future.isCancelled()) {
            future.cancel(true);
            future = null;
        }
    }

    /**
     * Despite the name, the argument is a fling velocity, not a distance; the task starts at once
     * and repeats with 5 ms between runs.
     */
    public void scrollBy(float velocityY) {
        cancelFuture();
        future = executor.scheduleWithFixedDelay(new InertiaTimerTask(this, velocityY), 0, 5, TimeUnit.MILLISECONDS);
    }

    /** Snaps to the nearest item, then reports it. */
    public void smoothScroll(ACTION action) {
        cancelFuture();
        // Scheduling on a shut-down executor would throw RejectedExecutionException.
        if (executor.isShutdown()) {
            return; // a snap message that arrives after detach
        }
        // Java's % keeps the sign of the dividend, so the double modulo gives a remainder in [0,
        // itemHeight): totalScrollY -30 with rows of 79.2 gives offset 49.2.
        float offset = ((totalScrollY % itemHeight) + itemHeight) % itemHeight;
        // Past the half-row mark it rolls forward to the next row, otherwise back: offset 49.2 is
        // more than 39.6, so the target is +30, which lands totalScrollY on 0.
        final float target = offset > itemHeight / 2 ? itemHeight - offset : -offset;
        future = executor.scheduleWithFixedDelay(new TimerTask() {
            float left = target;

            @Override
            public void run() {
                // Adding the exact remainder leaves totalScrollY on a multiple of itemHeight,
                // which getCurrentItem and onDraw line up with.
                if (Math.abs(left) <= 1) {
                    totalScrollY += left;
                    cancelFuture();
                    handler.sendEmptyMessage(MessageHandler.WHAT_ITEM_SELECTED);
                    return;
                }
                // Moves 10% of the remaining distance per 10 ms tick, but at least 1 px, so the
                // motion slows near the end and still finishes: a target of 30 goes 3, 2.7, 2.43,
                // and so on.
                float step = left * 0.1f;
                if (Math.abs(step) < 1) {
                    step = left < 0 ? -1 : 1;
                }
                totalScrollY += step;
                left -= step;
                handler.sendEmptyMessage(MessageHandler.WHAT_INVALIDATE_LOOP_VIEW);
            }
        }, 0, 10, TimeUnit.MILLISECONDS);
    }

    public void onItemSelected() {
        invalidate();
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(getCurrentItem());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reattaching after a detach needs a fresh executor, because shutdownNow is final.
        if (executor.isShutdown()) {
            executor = Executors.newSingleThreadScheduledExecutor();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelFuture();
        executor.shutdownNow();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for exactly itemsVisible rows, for example 79.2 * 7 = 554 px, within whatever
        // limits the parent's spec sets.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (itemHeight * itemsVisible), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paintDivider);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paintDivider);
        // floor rather than a cast, so a negative scroll selects the row above and offset stays in
        // [0, itemHeight): -30 gives change -1 and offset 49.2.
        int change = (int) Math.floor(totalScrollY / itemHeight);
        float offset = totalScrollY - change * itemHeight;
        // With 7 visible rows, i runs from -4 to 4; the extra row on each side paints rows that
        // are only partly scrolled in.
        for (int i = -itemsVisible / 2 - 1; i <= itemsVisible / 2 + 1; i++) {
            int index = initPosition + change + i;
            if (isLoop) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            // Middle of row i, moved up by the part-row offset; only the row inside the centre
            // band gets paintCenter.
            float y = centerY + i * itemHeight - offset;
            boolean center = Math.abs(y - centerY) < itemHeight / 2;
            Paint paint = center ? paintCenter : paintOuter;
            // Ascent is negative and descent positive, so subtracting half their sum centres the
            // glyphs vertically on y.
            canvas.drawText(adapter.getItem(index), getWidth() / 2f, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        flinging = false;
        boolean fling = gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                lastY = event.getRawY();
                // Keeps a scrolling parent from taking the vertical drag away from the wheel.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen coordinates are used, and a finger moving up gives a positive dy,
                // which moves toward later items.
                float dy = lastY - event.getRawY();
                lastY = event.getRawY();
                totalScrollY += dy;
                if (!isLoop) {
                    // Without looping, the offset is kept between the first and last item: with
                    // initPosition 2, 5 items and rows of 80, it is kept within [-160, 160].
                    float top = -initPosition * itemHeight;
                    float bottom = (getItemsCount() - 1 - initPosition) * itemHeight;
                    totalScrollY = Math.max(top, Math.min(bottom, totalScrollY));
                }
                invalidate();
                break;
            default:
                // The default branch covers ACTION_UP and ACTION_CANCEL; a release that was a
                // fling already started InertiaTimerTask, so it is not snapped here.
                if (!fling && !flinging) {
                    smoothScroll(ACTION.DAGGLE);
                }
                break;
        }
        return true;
    }
}
