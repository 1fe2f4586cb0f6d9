/*
 * Replaces ViewPager's private scroller, found by reflection, with one that multiplies every
 * scroll duration by a factor, so page changes animate slower or faster. A public enabled flag
 * blocks paging by touch. postInitViewPager runs from both constructors. If the reflection fails,
 * the stack trace is printed, scroller stays null, and setScrollDurationFactor does nothing.
 */
package com.evrinex.valrinor.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/** A pager whose page change animation lasts scrollDurationFactor times longer; enabled false stops paging by touch. */
public class ViewPagerCustomDuration extends ViewPager {
    public boolean enabled = true;
    private ScrollerCustomDuration scroller;

    public ViewPagerCustomDuration(Context context) {
        super(context);
        postInitViewPager();
    }

    public ViewPagerCustomDuration(Context context, AttributeSet attrs) {
        super(context, attrs);
        postInitViewPager();
    }

    private void postInitViewPager() {
        try {
            // Reuses the pager's own static interpolator, so only the duration differs from stock
            // paging and the easing curve stays the same.
            Field f = ViewPager.class.getDeclaredField("mScroller");
            f.setAccessible(true);
            Field interpolator = ViewPager.class.getDeclaredField("sInterpolator");
            interpolator.setAccessible(true);
            scroller = new ScrollerCustomDuration(getContext(), (Interpolator) interpolator.get(null));
            f.set(this, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setScrollDurationFactor(double factor) {
        if (scroller != null) scroller.factor = factor;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When enabled is false, the && short-circuits and super never sees the event, so the
        // pager does not handle the gesture.
        return enabled && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting lets child views keep their touches while paging is off.
        return enabled && super.onInterceptTouchEvent(ev);
    }

    static class ScrollerCustomDuration extends Scroller {
        double factor = 1;

        ScrollerCustomDuration(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // Example: a 250 ms scroll with factor 2 runs 500 ms. The int cast truncates, so
            // factor 0.5 on 251 ms gives 125 ms.
            super.startScroll(startX, startY, dx, dy, (int) (duration * factor));
        }
    }
}
