/*
 * A pager whose swiping can be switched off. While noScroll is set, both touch interception and
 * touch handling return false without calling the parent pager, so a swipe neither starts nor
 * continues a page drag. Otherwise both calls pass straight through to the parent.
 */
package com.talvario.android.gallery.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

public class NoScrollViewPager extends MultiTouchViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Public and false by default, so a new pager scrolls normally. setNoScroll and a direct write
     * have the same effect, and the flag is read again on every touch event.
     */
    public boolean noScroll;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!noScroll) {
            return super.onTouchEvent(ev);
        }
        return false;
    }


    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!noScroll) {
            return super.onInterceptTouchEvent(ev);
        }
        return false;

    }
}
