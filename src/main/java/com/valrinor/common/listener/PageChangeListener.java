package com.valrinor.common.listener;

import androidx.viewpager.widget.ViewPager;

/**
 * A pager listener for screens that only care which page got selected.
 */
public abstract class PageChangeListener implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
