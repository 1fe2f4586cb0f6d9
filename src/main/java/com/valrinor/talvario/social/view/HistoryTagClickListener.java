/*
 * Sends clicks on the history clear icon to the search activity's onClearHistoryClick.
 */
package com.valrinor.talvario.social.view;

import android.view.View;

/** The clear icon of the search history. */
class HistoryTagClickListener implements View.OnClickListener {
    private final SearchUserActivity owner;

    HistoryTagClickListener(SearchUserActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.onClearHistoryClick(v);
    }
}
