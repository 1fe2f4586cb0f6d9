/*
 * Routes every click on the add-friends search icon straight to the owning activity's
 * onSearchClick, passing along the view that was tapped.
 */
package com.valrinor.talvario.accounts.profile.view.addfriends;

import android.view.View;

/** The search icon of the add-friends screen. */
class SearchClickListener implements View.OnClickListener {
    private final AddFriendsActivity owner;

    SearchClickListener(AddFriendsActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.onSearchClick(v);
    }
}
