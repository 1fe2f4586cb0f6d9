/*
 * Forwards clicks on search result rows to the activity or fragment that built it; each
 * constructor sets only one of them, and without an activity the fragment gets the click.
 */
package com.valrinor.talvario.social.view;

import android.view.View;

/** Clicks on the rows of the user search results. */
class ResultItemListener implements View.OnClickListener {
    private SearchUserActivity activity;
    private SearchViewFragment fragment;

    ResultItemListener(SearchUserActivity activity) {
        this.activity = activity;
    }

    ResultItemListener(SearchViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (activity != null) activity.onUserItemClick(v);
        else fragment.onItemClick(v);
    }
}
