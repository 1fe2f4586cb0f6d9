/*
 * Ties one user to a click listener, so that a tap passes that user and the tapped view to the
 * owning AvatarView's onAvatarClick.
 */
package com.valrinor.talvario.accounts.profile.view;

import android.view.View;

import com.valrinor.talvario.accounts.profile.model.SimpleUserModel;

/** A tap on an avatar: opens that user's profile. */
class AvatarClickListener implements View.OnClickListener {
    private final AvatarView owner;
    private final SimpleUserModel user;

    AvatarClickListener(AvatarView owner, SimpleUserModel user) {
        this.owner = owner;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        owner.onAvatarClick(user, v);
    }
}
