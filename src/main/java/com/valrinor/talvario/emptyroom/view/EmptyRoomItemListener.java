package com.valrinor.talvario.emptyroom.view;

import android.view.View;

/** A click on a gallery cell, handed to its fragment. */
public class EmptyRoomItemListener implements View.OnClickListener {
    private final EmptyRoomFragment fragment;

    public EmptyRoomItemListener(EmptyRoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.attachView(v);
    }
}
