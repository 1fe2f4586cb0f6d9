/*
 * Drives fling inertia for a WheelView: each run moves the scroll offset by one step taken from a
 * decaying velocity, then posts a redraw message. The velocity starts from the fling speed,
 * shrinks by 20 per run and bounces off the ends of a non-looping wheel. Once it is within 20 of
 * zero, the task cancels the scheduled work and asks the wheel to settle through a smooth-scroll
 * message.
 */
package com.talvario.commonview.wheel.timer;

import com.talvario.commonview.wheel.view.WheelView;

import java.util.TimerTask;

public final class InertiaTimerTask extends TimerTask {

    public final float mFirstVelocityY;

    public final WheelView mWheelView;

    public float mCurrentVelocityY;

    public InertiaTimerTask(WheelView wheelView, float velocityY) {
        super();
        this.mWheelView = wheelView;
        this.mFirstVelocityY = velocityY;
        // Integer.MAX_VALUE marks that the first run has not yet clamped the fling speed, so a
        // fling of -3500 starts at -2000.
        this.mCurrentVelocityY = Integer.MAX_VALUE;
    }

    @Override
    public final void run() {
        if (mCurrentVelocityY == Integer.MAX_VALUE) {
            // 初速度绝对值限制在2000以内
            if (Math.abs(mFirstVelocityY) > 2000F)
                mCurrentVelocityY = mFirstVelocityY > 0 ? 2000F : -2000F;
            else
                mCurrentVelocityY = mFirstVelocityY;
        }

        // 停止惯性
        if (Math.abs(mCurrentVelocityY) >= 0F && Math.abs(mCurrentVelocityY) <= 20F) {
            mWheelView.cancelFuture();
            mWheelView.getHandler().sendEmptyMessage(MessageHandler.WHAT_SMOOTH_SCROLL);
            return;
        }
        // 每次运动快慢比例
        int velocity = (int) (mCurrentVelocityY / 100F);
        // 滑动，滚动内容
        mWheelView.setTotalScrollY(mWheelView.getTotalScrollY() - velocity);
        // Bounds are relative to the start item: initPosition 2, item height 40 and 5 items give
        // top -80 and bottom 80. Within a quarter item of an edge, that bound is moved to the
        // current offset plus the step.
        if (!mWheelView.isLoop()) {
            float itemHeight = mWheelView.getItemHeight();
            float top = (-mWheelView.getInitPosition()) * itemHeight;
            float bottom = (mWheelView.getItemsCount() - 1 - mWheelView.getInitPosition()) * itemHeight;
            if ((mWheelView.getTotalScrollY() - itemHeight * 0.25) < top)
                top = mWheelView.getTotalScrollY() + velocity;
            else if ((mWheelView.getTotalScrollY() + itemHeight * 0.25) > bottom)
                bottom = mWheelView.getTotalScrollY() + velocity;

            // Hitting a bound pins the offset there and sets a speed of 40 back toward the inside.
            // After the decay of 20 below, the speed is 20, so the next run stops and settles.
            if (mWheelView.getTotalScrollY() <= top) {
                mCurrentVelocityY = 40F;
                mWheelView.setTotalScrollY((int) top);
            } else if (mWheelView.getTotalScrollY() >= bottom) {
                mWheelView.setTotalScrollY((int) bottom);
                mCurrentVelocityY = -40F;
            }
        }

        // 更新回弹速度
        if (mCurrentVelocityY < 0.0F)
            mCurrentVelocityY += 20F;
        else
            mCurrentVelocityY -= 20F;

        mWheelView.getHandler().sendEmptyMessage(MessageHandler.WHAT_INVALIDATE_LOOP_VIEW);
    }
}
