/*
 * Image carousel that draws a black-to-transparent gradient over its image, opaque at the bottom.
 * Two runnables on a main-thread handler take turns. FadeInRunnable loads the image at pos through
 * Phenix at the view's size, fades it in over 500 ms, advances pos modulo the list size and
 * schedules FadeAwayRunnable 3500 ms later. FadeAwayRunnable fades the image out over 500 ms,
 * clears it and schedules FadeInRunnable 500 ms later, so each image takes a 4000 ms cycle. Both
 * do nothing unless running is true and pos is within the list. stop() ends the cycle and runs on
 * detach.
 */
package com.valrinor.hsdesign.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.talvario.utils.ImageStrategyUtil;
import com.taobao.phenix.intf.Phenix;
import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.SuccPhenixEvent;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 挑战赛详情图片轮播ImageView
 */
public class ContestDetailCarousel extends FrameLayout {

    public TUrlImageView ivImage;
    public Drawable foreground;

    public List<String> imageList = new ArrayList<>();

    /**
     * Index of the next image to load; it wraps to 0 after the last one.
     */
    public int pos;
    public Handler handler;
    public FadeInRunnable fadeInRunnable;
    public FadeAwayRunnable fadeAwayRunnable;
    /**
     * Checked at the start of each runnable; once false, the chain of posts ends at the next run.
     */
    public boolean running;

    public ContestDetailCarousel(Context context) {
        this(context, null);
    }

    public ContestDetailCarousel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContestDetailCarousel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();

        // Main looper, so the runnables can touch the image view and start animations.
        handler = new Handler(Looper.getMainLooper());
        fadeInRunnable = new FadeInRunnable();
        fadeAwayRunnable = new FadeAwayRunnable();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Stopping on detach drops pending posts, so no runnable runs on a view that is no longer
        // on screen.
        stop();
    }

    public final void initView() {
        ivImage = new TUrlImageView(getContext());
        ivImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(ivImage, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void stop() {
        running = false;
        pos = 0;
        // A null token removes every pending runnable and message from this handler, covering both
        // runnables.
        handler.removeCallbacksAndMessages(null);
        ivImage.setImageDrawable(null);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // The foreground is drawn after the children so that the gradient lies over the image.
        super.dispatchDraw(canvas);
        drawForeground(canvas);
    }

    public final void drawForeground(Canvas canvas) {
        if (foreground == null) {
            // Created lazily on the first draw, when the real width and height are known.
            foreground = foregroundGradient();
            foreground.setBounds(0, 0, getWidth(), getHeight());
        }
        foreground.draw(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (foreground != null) {
            // Keeps the gradient matched to the new size once it exists; before the first draw
            // there is nothing to resize.
            foreground.setBounds(0, 0, w, h);
        }
    }

    public static Drawable foregroundGradient() {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        // BOTTOM_TOP runs the colour list from the bottom edge upward, so the bottom is opaque
        // black and the top transparent.
        gradientDrawable.setOrientation(GradientDrawable.Orientation.BOTTOM_TOP);
        gradientDrawable.setColors(new int[]{0xff000000, 0x00000000});
        return gradientDrawable;
    }

    public class FadeInRunnable implements Runnable {

        @Override
        public void run() {
            if (!running) {
                return;
            }

            // pos can fall outside the list if imageList shrinks while the carousel is running.
            if (imageList == null || imageList.isEmpty() || pos >= imageList.size()) {
                return;
            }

            String finalUrl = ImageStrategyUtil.getFinalUrl(imageList.get(pos), getWidth(), getHeight());

            Phenix.instance().load(finalUrl)
                    .succListener(new IPhenixListener<SuccPhenixEvent>() {
                        @Override
                        public boolean onHappen(SuccPhenixEvent succPhenixEvent) {
                            if (succPhenixEvent.getDrawable() != null) {
                                ivImage.setImageDrawable(succPhenixEvent.getDrawable());
                                ivImage.animate().alpha(1f).setDuration(500).start();
                            }
                            return false;
                        }
                    }).fetch();

            // Example: with 3 images and pos 2, pos becomes 0; this happens before the image has
            // loaded.
            pos = (pos + 1) % imageList.size();
            handler.postDelayed(fadeAwayRunnable, 3500);
        }
    }

    public class FadeAwayRunnable implements Runnable {

        @Override
        public void run() {
            if (!running) {
                return;
            }

            if (imageList == null || imageList.isEmpty() || pos >= imageList.size()) {
                return;
            }

            ivImage.animate()
                    .alpha(0)
                    .setDuration(500)
                    .withEndAction(() -> ivImage.setImageDrawable(null))
                    .start();
            // The 500 ms delay matches the fade-out, so the next image starts after the old one
            // has faded.
            handler.postDelayed(fadeInRunnable, 500);
        }
    }
}
