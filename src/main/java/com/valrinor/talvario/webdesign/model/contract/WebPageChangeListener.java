package com.valrinor.talvario.webdesign.model.contract;

import androidx.viewpager.widget.ViewPager;

/**
 * A page listener whose callers override only what they need.
 */
public abstract class WebPageChangeListener implements ViewPager.OnPageChangeListener {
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
