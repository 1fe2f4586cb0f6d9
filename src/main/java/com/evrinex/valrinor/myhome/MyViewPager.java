package com.evrinex.valrinor.myhome;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager that can enable / disable swiping
 */
public class MyViewPager extends ViewPager {

    private boolean pagingEnabled = true;

    /**
     * Only the XML constructor is provided, so this pager is built from layouts.
     */
    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Short-circuit: when paging is off the pager never sees the touch, so no swipe starts.
        return this.pagingEnabled && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // When paging is off, touches are never intercepted, so child views still receive them.
        return this.pagingEnabled && super.onInterceptTouchEvent(event);
    }

    /**
     * Sets enable or disable paging capabilities
     *
     * @param pagingEnabled
     * 		flag to enable or disable paging (swiping)
     */
    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }

}
