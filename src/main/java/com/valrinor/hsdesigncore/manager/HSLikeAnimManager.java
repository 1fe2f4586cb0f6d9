/*
 * Plays a one-shot like animation as an overlay on a window's decor view, placed around the tapped
 * view. animView takes the decor from the view's context when that is an Activity, otherwise from
 * the current activity, and logs and returns when neither exists. animateLike builds a Lottie
 * view, starts it, sizes it to three times the view's visible bounds, adds it to the decor, and
 * removes it again when the animation ends.
 */
package com.valrinor.hsdesigncore.manager;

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
import com.valrinor.hsdesigncore.R;
import com.talvario.appinfo.AppConfig;
import com.talvario.base.utils.ActivityHelper;
import com.talvario.utils.MainThreadUtils;

public class HSLikeAnimManager {

    public static void animView(View btnLike) {
        ViewGroup decor = null;
        Context context = btnLike.getContext();
        if (context instanceof Activity) {
            decor = (ViewGroup) ((Activity) context).getWindow().getDecorView();
        } else if (ActivityHelper.getCurrentActivity() != null) {
            decor = (ViewGroup) ActivityHelper.getCurrentActivity().getWindow().getDecorView();
        } else {
            if (AppConfig.isPrintLog()) {
                Log.e("HSLikeAnimManager", "animView: missing anim context");
            }
            return;
        }
        animateLike(decor, btnLike);
    }

    public static void animateLike(ViewGroup decor, View btnLike) {
        Context context = btnLike.getContext();
        LottieAnimationView lottieAnimationView = new LottieAnimationView(context);
        lottieAnimationView.setAnimation(R.raw.hs_like_anim);
        lottieAnimationView.setScale(0.5f);
        lottieAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Hidden at once so it stops drawing even before the removal below runs.
                lottieAnimationView.setVisibility(View.GONE);
                // Removal is posted to the main thread so the overlay is detached from the decor
                // there; without it each tap would leave a view behind.
                MainThreadUtils.runOnMainThread(() -> decor.removeView(lottieAnimationView));
            }
        });
        lottieAnimationView.playAnimation();
        Rect rect = new Rect();
        // Bounds are in window coordinates, matching the decor that the overlay is added to.
        btnLike.getGlobalVisibleRect(rect);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(rect.width() * 3, rect.height() * 3);
        // Example: a 60x60 view centred at x 100 gives 100 - 90 - 10 = 0, so the 180-wide overlay
        // starts at the window's left edge.
        params.setMarginStart((int) (rect.centerX() - rect.width() * 1.5 - rect.width() / 6));
        params.topMargin = (int) (rect.centerY() - rect.width() * 1.5 - rect.height() / 6);
        decor.addView(lottieAnimationView, params);
    }
}
