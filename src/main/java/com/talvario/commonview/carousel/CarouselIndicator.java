/*
 * Callbacks a page indicator gets, mirroring ViewPager2 page-change events after positions are
 * mapped to real items.
 */
package com.talvario.commonview.carousel;

public interface CarouselIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
