package com.valrinor.talvario.helpers.ui;

import androidx.viewpager.widget.ViewPager;

/** A pager listener for callers that only want some of the page callbacks. */
public abstract class PageListener implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
