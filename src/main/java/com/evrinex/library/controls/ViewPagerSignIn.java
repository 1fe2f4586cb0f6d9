/*
 * A ViewPager that ignores swipes unless its public enabled flag is true, and whose page-change
 * animation can be slowed or sped up. Each constructor uses reflection to swap ViewPager's private
 * scroller for a ScrollerCustomDuration built with ViewPager's own interpolator.
 * setScrollDurationFactor then hands a multiplier to that scroller, which applies it to every
 * scroll it starts.
 */
package com.evrinex.library.controls;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

public class ViewPagerSignIn extends ViewPager {
	/**
	 * Starts false, so touches are neither handled nor intercepted until a caller sets it.
	 */
	public boolean enabled = false;

	public ViewPagerSignIn(Context context) {
		super(context);
		
		postInitViewPager();
	}

	public ViewPagerSignIn(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		postInitViewPager();
	}

	public class ScrollerCustomDuration extends Scroller {

		/**
		 * A factor of 1 leaves durations as ViewPager asks; 2 turns a 250 ms scroll into 500 ms.
		 */
		private double mScrollFactor = 1;

		public ScrollerCustomDuration(Context context, Interpolator interpolator) {
			super(context, interpolator);
		}

		public ScrollerCustomDuration(Context context, Interpolator interpolator, boolean flywheel) {
			super(context, interpolator, flywheel);
		}

		public ScrollerCustomDuration(Context context) {
			super(context);
		}

		/**
		 * Set the factor by which the duration will change
		 */
		public void setScrollDurationFactor(double scrollFactor) {
			mScrollFactor = scrollFactor;
		}

		@Override
		public void startScroll(int startX, int startY, int dx, int dy, int duration) {
			// The cast truncates: 250 ms with factor 0.3 gives 75 ms.
			super.startScroll(startX, startY, dx, dy, (int) (duration * mScrollFactor));
		}

	}

	private ScrollerCustomDuration mScroller = null;

	/**
	 * Override the Scroller instance with our own class so we can change the
	 * duration
	 */
	@SuppressWarnings("JavaReflectionMemberAccess")
	private void postInitViewPager() {
		try {
			Field scroller = ViewPager.class.getDeclaredField("mScroller");
			scroller.setAccessible(true);
			Field interpolator = ViewPager.class.getDeclaredField("sInterpolator");
			interpolator.setAccessible(true);

			// Any failure in the field lookups is swallowed, leaving ViewPager's own scroller in
			// place and mScroller null.
			mScroller = new ScrollerCustomDuration(getContext(),(Interpolator) interpolator.get(null));
			scroller.set(this, mScroller);
		} catch (Exception e) {
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean result = false;
		if (enabled) {
			try {
				// An exception from ViewPager's handling is caught and reported as not handled.
				result = super.onTouchEvent(ev);
			} catch (Exception e) {

			}
		}
		return result;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean result = false;
		if (enabled) {
			try {
				result = super.onInterceptTouchEvent(ev);
			} catch (Exception e) {

			}
		}
		return result;
	}

	/**
	 * Set the factor by which the duration will change
	 */
	public void setScrollDurationFactor(double scrollFactor) {
		// Only works after the constructor's reflective swap has succeeded, since mScroller is set
		// nowhere else.
		mScroller.setScrollDurationFactor(scrollFactor);
	}
}
