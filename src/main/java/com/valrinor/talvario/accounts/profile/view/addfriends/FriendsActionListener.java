package com.valrinor.talvario.accounts.profile.view.addfriends;

import android.view.View;

/** Clicks on the rows of the add-friends popup. */
class FriendsActionListener implements View.OnClickListener {
    private final AddFriendsFragment owner;

    FriendsActionListener(AddFriendsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.onItemClick(v);
    }
}
