/*
 * Registers the same drawable for the selected and default states, so the picture itself never
 * changes. Selection shows only through the colour filter that onStateChange sets or clears.
 * isStateful returns true so that state changes reach this drawable.
 */
package com.talvario.android.gallery.crop.views.widget;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

/**
 * The given drawable, tinted with the selection colour while its view is selected.
 */
public class SelectedStateListDrawable extends StateListDrawable {
    private final int selectionColor;

    public SelectedStateListDrawable(Drawable drawable, int selectionColor) {
        this.selectionColor = selectionColor;
        addState(new int[]{android.R.attr.state_selected}, drawable);
        addState(new int[]{}, drawable);
    }

    @Override
    protected boolean onStateChange(int[] states) {
        boolean selected = false;
        for (int state : states) {
            if (state == android.R.attr.state_selected) {
                selected = true;
            }
        }
        if (selected) {
            // SRC_ATOP keeps the drawable's alpha, so only its visible pixels take the selection
            // colour.
            super.setColorFilter(selectionColor, PorterDuff.Mode.SRC_ATOP);
        } else {
            super.clearColorFilter();
        }
        return super.onStateChange(states);
    }

    @Override
    public boolean isStateful() {
        return true;
    }
}
