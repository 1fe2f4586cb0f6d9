package com.valrinor.talvario.social.view;

import android.view.View;

/** The "find friends" tip of an empty following list: opens the add-friends screen. */
class SuggestedFriendsClickListener implements View.OnClickListener {
    private final SocialViewFragment fragment;
    private final View emptyContainer;

    SuggestedFriendsClickListener(SocialViewFragment fragment, View emptyContainer) {
        this.fragment = fragment;
        this.emptyContainer = emptyContainer;
    }

    @Override
    public void onClick(View v) {
        fragment.openAddFriends(emptyContainer, v);
    }
}
