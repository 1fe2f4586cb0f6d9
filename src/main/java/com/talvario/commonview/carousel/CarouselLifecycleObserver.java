/*
 * Drives a ViewPager2Carousel's timer from a lifecycle: it starts the timer on resume and stops it
 * on pause, and on destroy it tears the timer down and unregisters itself. The carousel field must
 * be set before any callback fires.
 */
package com.talvario.commonview.carousel;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public class CarouselLifecycleObserver implements DefaultLifecycleObserver {
    public ViewPager2Carousel carousel;

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        // The start is posted, so it runs after work already queued on the view's thread.
        carousel.post(() -> {
            if (carousel.timer != null) {
                carousel.timer.start();
            }
        });
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        if (carousel.timer != null) {
            carousel.timer.stop();
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        if (carousel.timer != null) {
            carousel.timer.destroy();
        }
        owner.getLifecycle().removeObserver(this);
    }
}
