package com.valrinor.talvario.helpers.views;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Item heights of the design grids and the list offset under a floating top bar. */
public class GridItemHeights {
    /** Height of one item: the column width (list width less padding, over spanCount) times the fraction resource. */
    public static int calculate(RecyclerView list, int spanCount, int fractionRes) {
        int width = list.getWidth() > 0 ? list.getWidth() : list.getResources().getDisplayMetrics().widthPixels;
        int column = (width - list.getPaddingLeft() - list.getPaddingRight()) / Math.max(1, spanCount);
        return Math.round(list.getResources().getFraction(fractionRes, column, column));
    }

    /** Pads the list's top by the top bar's height, so the first row starts under the bar and scrolls beneath it. */
    public static void apply(final RecyclerView list, final View topContainer) {
        if (list == null || topContainer == null) return;
        list.setClipToPadding(false);
        Runnable pad = () -> list.setPadding(list.getPaddingLeft(), topContainer.getHeight(), list.getPaddingRight(), list.getPaddingBottom());
        if (topContainer.getHeight() > 0) pad.run();
        topContainer.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            if (b - t != ob - ot) pad.run();
        });
    }

    public static void setup(RecyclerView list, View topContainer) {
        apply(list, topContainer);
    }

    public static void bindTopContainer(RecyclerView list, View topContainer) {
        apply(list, topContainer);
    }

    public static void applyHeaderOffset(RecyclerView list, View topContainer) {
        apply(list, topContainer);
    }
}
