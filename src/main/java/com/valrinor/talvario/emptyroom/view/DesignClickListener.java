/*
 * Forwards the detail's design-button clicks, with the clicked view, to its
 * HSEmptyRoomDetailFragment through notifyDesignClick.
 */
package com.valrinor.talvario.emptyroom.view;

import android.view.View;

/** The detail's design button, handed to its fragment. */
public class DesignClickListener implements View.OnClickListener {
    private final HSEmptyRoomDetailFragment fragment;

    public DesignClickListener(HSEmptyRoomDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.notifyDesignClick(v);
    }
}
