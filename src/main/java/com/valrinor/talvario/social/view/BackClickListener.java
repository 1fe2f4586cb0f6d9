/*
 * Forwards back clicks to whichever search screen built it, the activity or the fragment; each
 * constructor sets only one of the two fields.
 */
package com.valrinor.talvario.social.view;

import android.view.View;

/** The back button of the user search (screen or fragment). */
class BackClickListener implements View.OnClickListener {
    private SearchUserActivity activity;
    private SearchViewFragment fragment;

    BackClickListener(SearchUserActivity activity) {
        this.activity = activity;
    }

    BackClickListener(SearchViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The fragment branch runs whenever no activity was given.
        if (activity != null) activity.onBackClick(v);
        else fragment.onCancelClick(v);
    }
}
