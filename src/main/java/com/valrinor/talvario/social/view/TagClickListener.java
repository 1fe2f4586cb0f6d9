/*
 * Sends clicks on the history clear icon to the search fragment's onClearHistoryClick.
 */
package com.valrinor.talvario.social.view;

import android.view.View;

/** The clear icon of the search history. */
class TagClickListener implements View.OnClickListener {
    private final SearchViewFragment owner;

    TagClickListener(SearchViewFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.onClearHistoryClick(v);
    }
}
