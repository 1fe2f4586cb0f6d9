package com.valrinor.talvario.social.view;

import android.view.View;

/** The search tip row: searches the typed text. */
class TipsClickListener implements View.OnClickListener {
    private final SearchViewFragment owner;

    TipsClickListener(SearchViewFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.onSearchClick(v);
    }
}
