/*
 * Advances a ViewPager2 by simulating a drag instead of setting the page directly. next() builds
 * one ValueAnimator the first time it is called after the pager has a width. The animator's
 * listener begins a fake drag when the animation starts and turns each animated value into a pixel
 * step for fakeDragBy. It ends the drag when the animation finishes, so the pager settles on a
 * page.
 */
package com.talvario.commonview.carousel;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import java.lang.ref.WeakReference;

public class FakeDragScroller implements CarouselScroller {

    public ValueAnimator animator;
    public ViewPager2 viewPager2;


    public FakeDragScroller(@NonNull ViewPager2 viewPager2) {
        this.viewPager2 = viewPager2;
    }

    public void next() {
        ensureAnimator();

        // While the pager has no width, animator stays null and this call does nothing; an
        // animation that is already running is not restarted.
        if (animator != null && !animator.isStarted()) {
            animator.start();
        }
    }


    public final void ensureAnimator() {
        if (animator == null) {
            if (viewPager2.getWidth() <= 0) {
                return;
            }

            // The width is read only here, so a later resize keeps this range; for a 1080 px pager
            // the values run from 0 to 1079 over 500 ms.
            animator = ValueAnimator.ofInt(0, viewPager2.getWidth() - 1);
            animator.setDuration(500);
            animator.setInterpolator(new LinearInterpolator());
            AnimatorListenerAdapter listenerAdapter = new AnimatorListenerAdapter(viewPager2);
            animator.addUpdateListener(listenerAdapter);
            animator.addListener(listenerAdapter);
        }
    }


    public static class AnimatorListenerAdapter extends android.animation.AnimatorListenerAdapter implements ValueAnimator.AnimatorUpdateListener {
        public WeakReference<ViewPager2> viewPager2WeakReference;
        public int previousValue;

        public AnimatorListenerAdapter(ViewPager2 viewPager2) {
            viewPager2WeakReference = new WeakReference<>(viewPager2);
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            if (viewPager2WeakReference != null && viewPager2WeakReference.get() != null) {
                ViewPager2 viewPager2 = viewPager2WeakReference.get();
                int currentValue = (int) animation.getAnimatedValue();
                // Each step is the difference between frames: values 0, 40 and 95 drag by 40 and
                // then 55 px, and a repeated value gives 0 and is skipped.
                float dragPixel = currentValue - previousValue;
                if (dragPixel > 0) {
                    try {
                        // Any exception is printed and swallowed, so later frames still run.
                        viewPager2.fakeDragBy(-dragPixel);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                previousValue = currentValue;
            }
        }

        @Override
        public void onAnimationStart(Animator animation) {
            // Reset at both start and end so each run measures its steps from 0, not from the
            // previous run's final value.
            previousValue = 0;
            if (viewPager2WeakReference != null && viewPager2WeakReference.get() != null) {
                viewPager2WeakReference.get().beginFakeDrag();
            }
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            previousValue = 0;
            if (viewPager2WeakReference != null && viewPager2WeakReference.get() != null) {
                viewPager2WeakReference.get().endFakeDrag();
            }
        }
    }
}
