/*
 * Wraps a ViewPager2 for looping pages: positions in actualAdapter are treated as originAdapter's
 * items plus one padding page at each end, and they are mapped back to real items before they
 * reach the indicator. When scrolling settles on a padding page, the pager jumps without animation
 * to the matching real page, so swiping past either end wraps around. CarouselLifecycleObserver
 * drives the timer field.
 */
package com.talvario.commonview.carousel;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class ViewPager2Carousel extends FrameLayout {
    public ViewPager2 viewPager2;
    public CarouselScroller scroller;
    public CarouselIndicator indicator;

    public RecyclerView.Adapter<?> originAdapter;
    public RecyclerView.Adapter<?> actualAdapter;
    public CarouselTimer timer;

    public ViewPager2Carousel(Context context) {
        this(context, null);
    }

    public ViewPager2Carousel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewPager2Carousel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initAttr(context, attrs);
    }

    public final void initView() {
        viewPager2 = new ViewPager2(getContext());
        // The callback is registered once and reads indicator and the adapters at call time, so
        // these can be set later.
        viewPager2.registerOnPageChangeCallback(new OnPageChangeCallback());
        addView(viewPager2, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        scroller = new DefaultCarouselScroller(viewPager2);
    }

    public final void initAttr(Context context, AttributeSet attrs) {
    }

    @NonNull
    public ViewPager2 getViewPager2() {
        return viewPager2;
    }

    public void setScroller(CarouselScroller scroller) {
        this.scroller = scroller;
    }

    public int convertOriginPosition(int position) {
        // -1 means the adapter pair is not set, and callers then skip the indicator.
        if (originAdapter == null || actualAdapter == null) {
            return -1;
        }
        // The modulus uses the original adapter's count, so the padding pages wrap onto real
        // indices.
        int index = (position - 1) % originAdapter.getItemCount();
        // Java's remainder keeps the dividend's sign: with 3 real items, position 0 gives (0-1)%3
        // = -1, corrected to 2, while position 4 gives 3%3 = 0.
        if (index < 0) {
            index += originAdapter.getItemCount();
        }
        return index;
    }

    public void recoverCyclePosition(int position) {
        int index = -1;
        if (originAdapter != null && actualAdapter != null) {
            // With 3 real items the actual adapter has 5 pages: settling on 0 jumps to 3, the last
            // real item, and settling on 4 jumps to 1, the first.
            if (position == 0) {
                index = actualAdapter.getItemCount() - 1 - 1;
            } else if (position == actualAdapter.getItemCount() - 1) {
                index = 1;
            }
        }
        if (index != -1) {
            // Passing false skips the smooth scroll, so the jump is not visible.
            viewPager2.setCurrentItem(index, false);
        }
    }

    public class OnPageChangeCallback extends ViewPager2.OnPageChangeCallback {
        private OnPageChangeCallback() {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            int selectPosition = convertOriginPosition(position);
            if (selectPosition != -1 && indicator != null) {
                // Offsets pass through unchanged; only the position is mapped.
                indicator.onPageScrolled(selectPosition, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            int selectPosition = convertOriginPosition(position);
            if (selectPosition != -1 && indicator != null) {
                indicator.onPageSelected(selectPosition);
            }
            Log.d("ViewPager2Carousel", "onPageSelected: position = " + position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (indicator != null) {
                indicator.onPageScrollStateChanged(state);
            }
            // The jump waits for the idle state so it does not interrupt a drag or a settle in
            // progress.
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                recoverCyclePosition(viewPager2.getCurrentItem());
            }
        }
    }
}
