package com.valrinor.talvario.accounts.profile.view.addfriends;

import android.view.View;

/** Clicks on the rows of the add-friends list. */
class FriendItemListener implements View.OnClickListener {
    private final AddFriendsActivity owner;

    FriendItemListener(AddFriendsActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.onViewClick(v);
    }
}
