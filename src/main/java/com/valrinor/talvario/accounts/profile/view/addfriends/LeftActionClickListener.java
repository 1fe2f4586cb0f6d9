package com.valrinor.talvario.accounts.profile.view.addfriends;

import android.view.View;

/** The left action of the add-friends popup: reloads the list. */
class LeftActionClickListener implements View.OnClickListener {
    private final AddFriendsFragment owner;

    LeftActionClickListener(AddFriendsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.refreshData(v);
    }
}
