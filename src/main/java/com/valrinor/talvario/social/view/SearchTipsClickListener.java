package com.valrinor.talvario.social.view;

import android.view.View;

/** The search tip row: searches the typed text. */
class SearchTipsClickListener implements View.OnClickListener {
    private final SearchUserActivity owner;

    SearchTipsClickListener(SearchUserActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.onSearchTipsClick(v);
    }
}
