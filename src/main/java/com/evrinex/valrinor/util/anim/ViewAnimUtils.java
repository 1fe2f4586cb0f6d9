/*
 * Slides a bar off its edge by its own height over 200 ms and then hides it, or shows it and
 * slides it back to its rest position.
 */
package com.evrinex.valrinor.util.anim;

import android.view.View;

/**
 * Slides the bars of the full-screen image pages out of and back into view.
 */
public class ViewAnimUtils {
    public static void hideTop(View bar) {
        slide(bar, -1, false);
    }

    public static void showTop(View bar) {
        slide(bar, -1, true);
    }

    public static void hideBottom(View bar) {
        slide(bar, 1, false);
    }

    public static void showBottom(View bar) {
        slide(bar, 1, true);
    }

    static void slide(final View bar, int side, final boolean show) {
        // Cancelling first drops a pending hide's end action, so it cannot set GONE after a show.
        bar.animate().cancel();
        if (show) {
            bar.setVisibility(View.VISIBLE);
            bar.animate().translationY(0).setDuration(200).start();
        } else {
            bar.animate().translationY(side * bar.getHeight()).setDuration(200)
                    .withEndAction(() -> bar.setVisibility(View.GONE)).start();
        }
    }
}
