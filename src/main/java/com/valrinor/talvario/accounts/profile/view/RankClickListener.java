package com.valrinor.talvario.accounts.profile.view;

import android.view.View;

/** A tap on a ranked avatar: opens that user's profile. */
class RankClickListener implements View.OnClickListener {
    private final AvatarRankView owner;
    private final String userId;

    RankClickListener(AvatarRankView owner, String userId) {
        this.owner = owner;
        this.userId = userId;
    }

    @Override
    public void onClick(View v) {
        owner.onAvatarClick(userId, v);
    }
}
