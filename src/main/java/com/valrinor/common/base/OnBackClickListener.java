package com.valrinor.common.base;

import android.view.View;

/** The back button of a detail fragment's title bar. */
final class OnBackClickListener implements View.OnClickListener {
    private final BaseHSFragment fragment;

    OnBackClickListener(BaseHSFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onBackButtonClicked(v);
    }
}
