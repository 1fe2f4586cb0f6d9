/*
 * Plays a one-shot Lottie like animation as an overlay centered on a tapped view, and is used
 * through a single shared instance. animView finds a window decor view, from the view's own
 * context when that is an Activity and otherwise from the current activity, and passes it to
 * animateLike. animateLike builds the animation view, sizes and places it from the button's
 * on-screen rectangle, adds it to the decor and takes it off again once playback ends.
 */
package com.allemex.businessimpl.like;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.allemex.businessimpl.R;
import com.talvario.appinfo.AppConfig;
import com.talvario.base.utils.ActivityHelper;
import com.talvario.designerdxc.core.anim.IDxcAnimInterface;
import com.talvario.designerdxc.utils.DelayedEvent;

/**
 * dxc animation of like component
 *
 */
public class DxcLikeAnim implements IDxcAnimInterface {


    public static DxcLikeAnim getInstance() {
        return DxcLikeAnim.InstanceHolder.INSTANCE;
    }

    public static class InstanceHolder {

        public static final DxcLikeAnim INSTANCE = new DxcLikeAnim();
    }

    private DxcLikeAnim() {

    }

    @Override
    public void animView(View btnLikes) {
        // A view inflated with a non-Activity context, such as an application or wrapped context,
        // falls through to the current-activity lookup below.
        if (btnLikes.getContext() instanceof Activity) {
            ViewGroup decor  = (ViewGroup) ((Activity) btnLikes.getContext()).getWindow().getDecorView();
            animateLike(decor, btnLikes);
            return;
        }

        if(ActivityHelper.getCurrentActivity() == null){
            if (AppConfig.isPrintLog()) {
                Log.e("DxcLikeAnim", "animView: missing anim context");
            }
            // With no window to draw into, the animation is skipped; the log line only appears
            // when logging is enabled.
            return;
        }

        ViewGroup decor = (ViewGroup) ActivityHelper.getCurrentActivity().getWindow().getDecorView();
        animateLike(decor, btnLikes);

    }


    public final void animateLike(ViewGroup decor, View btnLikes) {


        Context context = btnLikes.getContext();
        LottieAnimationView lottieAnimationView = new LottieAnimationView(context);
        lottieAnimationView.setAnimation(R.raw.hs_like_anim);
        // Scaling by half about the view's center, the default pivot, draws the animation at half
        // its layout box while keeping it centered on that box.
        lottieAnimationView.setScaleX(0.5f);
        lottieAnimationView.setScaleY(0.5f);
        lottieAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Hidden at once when playback ends, and taken out of the decor on a later event
                // posted through DelayedEvent rather than inside this callback.
                lottieAnimationView.setVisibility(View.GONE);
                DelayedEvent.Instance().nextEvent(
                        () -> decor.removeView(lottieAnimationView));
            }
        });
        lottieAnimationView.playAnimation();

        /**
         * get the btnLikes view location
         */
        Rect rect = new Rect();
        // The global visible rectangle is in window coordinates, the same space as the decor's
        // children, so it can be turned directly into margins; only the visible part of a clipped
        // button counts.
        btnLikes.getGlobalVisibleRect(rect);


        /**
         * set anim view
         */
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(rect.width() * 3, rect.height() * 3);

        // For a 60x60 button centered at x = 200: 200 - 90 - 10 = 100, so the 180 wide box spans
        // 100 to 280 and its center sits at 190, a sixth of the button's width left of the
        // button's center.
        layoutParams.setMarginStart((int) (rect.centerX() - rect.width() * 1.5 - rect.width() / 6));
        // For the same button centered at y = 500: 500 - 90 - 10 = 400, so the box's center sits
        // 10 px above the button's center.
        layoutParams.topMargin = (int) (rect.centerY() - rect.width() * 1.5 - rect.height() / 6);

        decor.addView(lottieAnimationView, layoutParams);

    }
}
