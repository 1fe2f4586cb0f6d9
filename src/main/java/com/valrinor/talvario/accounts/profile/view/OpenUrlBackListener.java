package com.valrinor.talvario.accounts.profile.view;

import android.view.View;

/** The back text of the web page screen. */
class OpenUrlBackListener implements View.OnClickListener {
    private final OpenUrlActivity owner;

    OpenUrlBackListener(OpenUrlActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.onLeftClick(v);
    }
}
