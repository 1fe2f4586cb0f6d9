package com.valrinor.talvario.social;

import android.view.View;

/** The host of a follow list (SocialViewFragment): loads its pages and handles clicks on its rows. */
public interface SocialViewListener {
    void onFollowClick(View view);

    void onUserClick(View view);

    void hideSocialView();

    void showPreviousView();

    void loadMore(int page);

    void requestSocialData(String socialAction, String groupName);
}
