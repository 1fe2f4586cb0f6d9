package com.valrinor.common.base;

import android.view.View;

/** The notification button of a detail fragment's title bar. */
final class OnNotifyClickListener implements View.OnClickListener {
    private final BaseHSFragment fragment;

    OnNotifyClickListener(BaseHSFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onNotifyButtonClicked(v);
    }
}
