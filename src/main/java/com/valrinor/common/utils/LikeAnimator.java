package com.valrinor.common.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The like button's animations: a pop when liking, two halves falling apart when unliking.
 */
public class LikeAnimator {
    /** Toggles the like button from the state it had (liked) and plays the matching animation. */
    public static void animate(boolean liked, ViewGroup container, View likeView) {
        if (likeView instanceof Checkable) ((Checkable) likeView).setChecked(!liked);
        pop(likeView, liked ? 0.8f : 1.3f);
    }

    private static void pop(View likeView, float to) {
        likeView.animate().cancel();
        likeView.animate().scaleX(to).scaleY(to).setDuration(120)
                .withEndAction(() -> likeView.animate().scaleX(1f).scaleY(1f).setDuration(120).start()).start();
    }

    /** The pop of liking; the caller toggles the button itself. */
    public static void playLike(Activity activity, View likeView) {
        pop(likeView, 1.3f);
    }

    /** Drops one half of the broken heart (drawable) from the button along the anim resource, to side dir. */
    public static void playUnlike(Activity activity, View likeView, int drawable, int anim, float dir) {
        final ViewGroup root = activity.findViewById(android.R.id.content);
        final ImageView half = new ImageView(activity);
        half.setImageResource(drawable);
        int[] at = new int[2], rootAt = new int[2];
        likeView.getLocationInWindow(at);
        root.getLocationInWindow(rootAt);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(likeView.getWidth() / 2 + 1, likeView.getHeight() + 1);
        lp.leftMargin = at[0] - rootAt[0] + (dir > 0 ? likeView.getWidth() / 2 : 0);
        lp.topMargin = at[1] - rootAt[1];
        root.addView(half, lp);
        Animation a = android.view.animation.AnimationUtils.loadAnimation(activity, anim);
        a.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                root.post(() -> root.removeView(half));
            }

            public void onAnimationRepeat(Animation animation) {
            }
        });
        half.startAnimation(a);
    }
}
