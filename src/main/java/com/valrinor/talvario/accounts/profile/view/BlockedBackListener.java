/*
 * Forwards a click to the owning ProfileBlockedUserActivity's onBackClick and passes the clicked
 * view along.
 */
package com.valrinor.talvario.accounts.profile.view;

import android.view.View;

/** The back icon of the blocked-user page. */
class BlockedBackListener implements View.OnClickListener {
    private final ProfileBlockedUserActivity owner;

    BlockedBackListener(ProfileBlockedUserActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.onBackClick(v);
    }
}
