/*
 * Extends an over-scrolling HorizontalScrollView and reports movement through two separate
 * channels. onScrollChanged passes each change in scroll offset to ScrollChangedListener and
 * starts a 100ms poll that reports a stop once no change has arrived for more than 100ms.
 * onTouchEvent follows the finger's drag and tells IScrollCallback when it starts and ends, and
 * gives each step with a running total. Flings are slowed to a third of their velocity.
 */
package com.talvario.android.gallery.crop.views.wheel;

import android.content.Context;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class WheelHorizontalScrollView extends WheelOverScrollView {
    /**
     * A value of -1 means no poll is pending, so onScrollChanged posts the task only then.
     */
    public long mLastScrollUpdateMills = -1;
    // 滚动停止超过 100ms 后通知停止, 否则继续轮询
    public Runnable mScrollerTask = new Runnable() {
        @Override
        public void run() {
            // If the last change was at t=0 and the task runs at 100, the gap is not above 100, so
            // it reposts; at 200 it reports the stop.
            if ((System.currentTimeMillis() - mLastScrollUpdateMills) > 100) {
                mLastScrollUpdateMills = -1;
                mScrollChangedListener.onScrollStopped();
            } else {
                postDelayed(this, 100);
            }
        }
    };

    public IScrollCallback mScrollingListener = null;
    public float mLastTouchedPosition = 0;
    public float mTotalScrollDistance = 0;
    public boolean mScrollStarted = false;
    @Nullable
    public ScrollChangedListener mScrollChangedListener;

    public WheelHorizontalScrollView(@NonNull Context context, @NonNull final ScrollChangedListener scrollChangedListener) {
        super(context);
        this.mScrollChangedListener = scrollChangedListener;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollChangedListener == null) {
            return;
        }
        // The value is positive when scrollX grows.
        mScrollChangedListener.onScrollChanged((float) (l-oldl));
        if (mLastScrollUpdateMills == -1) {
            postDelayed(mScrollerTask, 100);
        }
        mLastScrollUpdateMills = System.currentTimeMillis();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Storing the down position gives the first move event a baseline for its delta.
                mLastTouchedPosition = ev.getX();
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The end callback fires on up or cancel even when no move happened.
                if (mScrollingListener != null) {
                    mScrollStarted = false;
                    mScrollingListener.onScrollEnd();
                }
                break;

            case MotionEvent.ACTION_MOVE:
                float deltaScroll = ev.getX() - mLastTouchedPosition;
                if (deltaScroll != 0) {
                    // The start callback fires once per gesture, until up or cancel resets the
                    // flag.
                    if (!mScrollStarted) {
                        mScrollStarted = true;

                        if (mScrollingListener != null) {
                            mScrollingListener.onScrollStart();
                        }
                    }
                    onScrollEvent(ev, deltaScroll);
                }
                break;
        }
        // The event still goes to the superclass, so the actual scrolling and flinging happen
        // there.
        return super.onTouchEvent(ev);
    }

    public final void onScrollEvent(MotionEvent event, float distance) {
        // The finger delta is negated, so moves of -10 then -5 add 15 to the total.
        mTotalScrollDistance -= distance;
        mLastTouchedPosition = event.getX();

        if (mScrollingListener != null) {
            mScrollingListener.onScroll(-distance, mTotalScrollDistance);
        }
    }

    public void setScrollCallback(final IScrollCallback scrollCallback) {
        this.mScrollingListener = scrollCallback;
    }

    @Override
    public void fling(int velocityX) {
        // Integer division: a velocity of 1000 becomes 333.
        super.fling(velocityX / 3);
    }

    public interface IScrollCallback {
        void onScrollStart();

        void onScroll(float startScrollDelta, float totalScrollDelta);

        void onScrollEnd();
    }

    public interface ScrollChangedListener {
        void onScrollChanged(float distance);

        void onScrollStopped();
    }
}
