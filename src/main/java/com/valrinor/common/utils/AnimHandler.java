/*
 * Slides a view vertically by animating translationY from posFrom to posTo over 300 milliseconds
 * on a decelerating curve. Each call starts a new, separate animation.
 */
package com.valrinor.common.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public class AnimHandler {

    public static void startTranslationAnim(View view, float posFrom, float posTo) {
        ObjectAnimator dimAnim = ObjectAnimator.ofFloat(view, "translationY", posFrom, posTo);
        AnimatorSet animSet = new AnimatorSet();
        animSet.play(dimAnim);
        animSet.setDuration(300);
        animSet.setInterpolator(new DecelerateInterpolator());
        animSet.start();
    }
}
