/*
 * Default CarouselScroller that only holds the ViewPager2 it was created with.
 */
package com.talvario.commonview.carousel;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

public class DefaultCarouselScroller implements CarouselScroller {
    public ViewPager2 viewPager2;

    public DefaultCarouselScroller(@NonNull ViewPager2 viewPager2) {
        this.viewPager2 = viewPager2;
    }
}
