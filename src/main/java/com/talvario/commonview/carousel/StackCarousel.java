/*
 * Shows adapter views as a horizontal stack in which each deeper card is smaller, fainter and
 * shifted right. The stack advances by fading out the front card and pulling the rest forward.
 * Child 0 is the front card. next() runs one reused ValueAnimator: its updates feed animValue, and
 * its end moves the front child to the back. bindLifecycle adds a timer that calls next() every
 * three seconds while the owner is resumed.
 */
package com.talvario.commonview.carousel;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;

public class StackCarousel extends FrameLayout {
    public Adapter adapter;
    public SparseArray<View> viewCache;
    public ValueAnimator animator;
    public CarouselTimer timer;

    public StackCarousel(Context context) {
        this(context, null);
    }

    public StackCarousel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StackCarousel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initAttr(context, attrs);
    }

    public final void initView() {
        viewCache = new SparseArray<>();

        // Needed so that getChildDrawingOrder is used; without it children draw in index order and
        // the front card ends up underneath.
        setChildrenDrawingOrderEnabled(true);
    }

    public final void initAttr(Context context, AttributeSet attrs) {
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Widens the measured size by one gap step per card behind the front, so their offsets
        // fit; for example 3 children with gapStep 20 add 40 pixels.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (adapter != null) {
            int gap = adapter.gapStep();
            int count = getChildCount() - 1;
            int width = getMeasuredWidth() + gap * count;
            int height = getMeasuredHeight();
            setMeasuredDimension(width, height);
        }
    }

    @Override
    public int getChildDrawingOrder(int childCount, int drawingPosition) {
        // For example, with 3 children the drawing positions 0, 1, 2 map to children 2, 1, 0, so
        // child 0 is drawn last and on top.
        return childCount - 1 - drawingPosition;
    }

    public void setAdapter(Adapter adapter) {
        // The old timer is destroyed and dropped, so auto-advance stays off until bindLifecycle is
        // called again.
        if (timer != null) {
            timer.destroy();
            timer = null;
        }

        removeAllViews();
        viewCache.clear();

        this.adapter = adapter;
        if (adapter == null) {
            return;
        }
        // Every item's view is created up front and kept as a child; none are recycled.
        int count = adapter.getItemCount();
        for (int i = 0; i < count; ++i) {
            addView(adapter.getView(this, i));
        }
        post(() -> {
            // Apply the stacked scale, alpha and offset once the children have their sizes
            int n = getChildCount();
            for (int i = 0; i < n; ++i) {
                View childAt = getChildAt(i);
                resetView(childAt, i);
            }
        });
    }

    public void bindLifecycle(@NonNull LifecycleOwner lifecycleOwner) {
        // The observer below reads the timer field at each event, so it always acts on the current
        // timer.
        timer = new CarouselTimer(new IntervalTask(this), 3000L);
        lifecycleOwner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onResume(@NonNull LifecycleOwner owner) {
                post(() -> {
                    if (timer != null) {
                        timer.start();
                    }
                });
            }

            @Override
            public void onPause(@NonNull LifecycleOwner owner) {
                if (timer != null) {
                    timer.stop();
                }
            }

            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                if (timer != null) {
                    timer.destroy();
                }
                // Unregisters itself so the lifecycle no longer references this view.
                owner.getLifecycle().removeObserver(this);
            }
        });
    }

    public final void resetView(View view) {
        int index = indexOfChild(view);
        if (index >= 0) {
            resetView(view, index);
        }
    }

    public final void resetView(View view, int index) {
        if (adapter != null) {
            int gapStep = adapter.gapStep();
            float scaleStep = adapter.scaleStep();
            float alphaStep = adapter.alphaStep();

            // Depth sets all three transforms; with the default steps, index 2 gets scale 0.6 and
            // alpha 0.4.
            float scale = 1 - index * scaleStep;
            view.setScaleX(scale);
            view.setScaleY(scale);
            view.setAlpha(1 - index * alphaStep);
            // Scaling is about the center, so adding half the lost width lines the right edge up
            // with an unscaled card's, then index*gapStep pushes it right; width 200, scale 0.6,
            // gap 20, index 2 gives 40 + 40 = 80.
            float x = index * gapStep + view.getWidth() * (1 - scale) / 2f;
            view.setTranslationX(x);
        }
    }

    public void next() {
        ensureAnimator();
        // Calls made while an advance is still animating are ignored, so advances never overlap.
        if (animator != null && !animator.isStarted()) {
            animator.start();
        }
    }

    public final void ensureAnimator() {
        if (animator == null) {
            // The animated value from 0 to 1 is the fraction of the current advance.
            animator = ValueAnimator.ofFloat(0f, 1f);
            AnimatorListenerAdapter listener = new AnimatorListenerAdapter(this);
            animator.addListener(listener);
            animator.addUpdateListener(listener);
            animator.setDuration(300L);
            animator.setInterpolator(new LinearInterpolator());
        }
    }

    /**
     * Sets the length of each advance animation, not the timer interval.
     */
    public void setCarouselDuration(long duration) {
        ensureAnimator();
        if (animator != null) {
            animator.setDuration(duration);
        }
    }

    public void onCarouselAnimationUpdated(float alpha) {
        animValue(alpha);
    }

    public void onCarouselAnimationStart() {

    }

    public void onCarouselAnimationEnd() {
        if (getChildCount() <= 0) {
            return;
        }
        View child = getChildAt(0);
        // Moving child 0 to the last index makes the next child the front card; removeViewInLayout
        // avoids a separate layout request for the removal.
        removeViewInLayout(child);
        addView(child, child.getLayoutParams());
        // The other children already sit in their new slots after the final frame, because at
        // percent 1 each uses depth i-1; only the moved card needs the deepest-slot transforms,
        // including its alpha restored from 0.
        resetView(child);
    }

    public final void animValue(float percent) {
        if (adapter == null) {
            return;
        }

        // Each card behind the front moves from slot i toward slot i-1: at percent 0.5, child 2
        // uses depth 1.5, giving alpha 0.55 and scale 0.7 with the default steps.
        int n = getChildCount();
        for (int i = 0; i < n; ++i) {
            View view = getChildAt(i);
            if (i == 0) {
                // The front card only fades; its scale and offset stay as they were.
                view.setAlpha(1 - percent);
            } else {
                float alphaStepPer = i - percent;
                float alpha = 1 - adapter.alphaStep() * alphaStepPer;
                view.setAlpha(alpha);

                float scale = 1 - adapter.scaleStep() * alphaStepPer;
                view.setScaleX(scale);
                view.setScaleY(scale);
                int gapStep = adapter.gapStep();
                float x = alphaStepPer * gapStep + view.getWidth() * (1 - scale) / 2f;
                view.setTranslationX(x);
            }
        }
    }

    /**
     * Forwards animator callbacks to the carousel through a weak reference, so the listener holds
     * no strong reference to the view.
     */
    public static class AnimatorListenerAdapter extends android.animation.AnimatorListenerAdapter
            implements ValueAnimator.AnimatorUpdateListener {
        public WeakReference<StackCarousel> stackCarouselWeakReference;

        public AnimatorListenerAdapter(StackCarousel stackCarousel) {
            this.stackCarouselWeakReference = new WeakReference<>(stackCarousel);
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            if (stackCarouselWeakReference == null || stackCarouselWeakReference.get() == null) {
                return;
            }
            float alpha = (float) animation.getAnimatedValue();
            stackCarouselWeakReference.get().onCarouselAnimationUpdated(alpha);
        }

        @Override
        public void onAnimationStart(Animator animation) {
            if (stackCarouselWeakReference == null || stackCarouselWeakReference.get() == null) {
                return;
            }
            stackCarouselWeakReference.get().onCarouselAnimationStart();
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (stackCarouselWeakReference == null || stackCarouselWeakReference.get() == null) {
                return;
            }
            stackCarouselWeakReference.get().onCarouselAnimationEnd();
        }
    }

    /**
     * Timer task that advances the carousel; the weak reference lets the handler's queue hold the
     * task without holding the view.
     */
    public static class IntervalTask implements Runnable {
        public WeakReference<StackCarousel> stackCarouselWeakReference;

        public IntervalTask(StackCarousel stackCarousel) {
            this.stackCarouselWeakReference = new WeakReference<>(stackCarousel);
        }

        @Override
        public void run() {
            if (stackCarouselWeakReference != null && stackCarouselWeakReference.get() != null) {
                stackCarouselWeakReference.get().next();
            }
        }
    }

    /**
     * Supplies the cards and the per-depth steps: gapStep is in pixels, and the scale and alpha
     * steps are fractions subtracted once per depth.
     */
    public static abstract class Adapter {
        public abstract int getItemCount();

        @NonNull
        public abstract View getView(ViewGroup parent, int position);

        public abstract int gapStep();

        /**
         * With these defaults, depth 3 gets scale 0.4 and alpha 0.1.
         */
        public float scaleStep() {
            return 0.2f;
        }

        public float alphaStep() {
            return 0.3f;
        }
    }
}
