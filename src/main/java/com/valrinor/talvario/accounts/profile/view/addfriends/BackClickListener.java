/*
 * Forwards a click to the owning AddFriendsActivity's onCancelClick and passes the clicked view;
 * the activity decides what cancelling does.
 */
package com.valrinor.talvario.accounts.profile.view.addfriends;

import android.view.View;

/** The close/back icon of the add-friends screen. */
class BackClickListener implements View.OnClickListener {
    private final AddFriendsActivity owner;

    BackClickListener(AddFriendsActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.onCancelClick(v);
    }
}
