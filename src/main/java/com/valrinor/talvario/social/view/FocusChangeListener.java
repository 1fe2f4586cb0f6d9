/*
 * Passes focus changes of the search box to the activity or fragment it was built for; each
 * constructor fills only one of the two fields.
 */
package com.valrinor.talvario.social.view;

import android.view.View;

/** Focus changes of the user search box. */
class FocusChangeListener implements View.OnFocusChangeListener {
    private SearchUserActivity activity;
    private SearchViewFragment fragment;

    FocusChangeListener(SearchUserActivity activity) {
        this.activity = activity;
    }

    FocusChangeListener(SearchViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // With no activity the fragment gets the call.
        if (activity != null) activity.onFocusChanged(v, hasFocus);
        else fragment.onFocusChange(v, hasFocus);
    }
}
