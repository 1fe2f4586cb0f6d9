package com.evrinex.valrinor.util.anim;

import android.view.View;

/** The top bar slide of the web design image pager. */
public class AnimationUtils extends ViewAnimUtils {
    public static void hide(View topBar) {
        hideTop(topBar);
    }

    public static void show(View topBar) {
        showTop(topBar);
    }
}
