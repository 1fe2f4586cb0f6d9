package com.valrinor.talvario.accounts.profile.contract;

import com.valrinor.talvario.social.model.HSSocialItem;

import java.util.ArrayList;

/** A list of users to follow: a page of users arrives, or one row changed (its follow state). */
public interface FollowDataView {
    void onItemChanged(Integer position);

    default void onDataLoaded(ArrayList<HSSocialItem> items) {
        showSocialItems(items);
    }

    default void showSocialItems(ArrayList<HSSocialItem> items) {
    }
}
