/*
 * Adapts FriendsPresenter to the old add-friends popup. It maps the popup's offset-based loading
 * onto numbered pages, and it loads the first page on bind or reload. Follow and profile taps are
 * routed with openType 2, so two header rows are subtracted from adapter positions. resetState
 * clears the user list shared with the base class.
 */
package com.valrinor.talvario.accounts.profile.view.addfriends;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valrinor.talvario.accounts.profile.contract.FollowDataView;
import com.valrinor.talvario.accounts.profile.model.HSProfileData;
import com.valrinor.talvario.accounts.profile.presenter.FriendsPresenter;
import com.valrinor.talvario.social.view.SearchUserActivity;

import android.app.Activity;

/** Presenter of the old add-friends popup: the suggestions list with its two header rows. */
public class AddFriendsPresenter extends FriendsPresenter {
    private final Context context;

    public AddFriendsPresenter(Context context, FollowDataView view, HSProfileData profile) {
        super(view, profile);
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /** offset counts the users shown; 0 reloads from the first page. */
    public void loadFriends(int offset) {
        // Integer division: any offset below one full page maps to page 1, which replaces the
        // list. An offset of exactly one page size maps to page 2, which is appended.
        loadPage(offset / com.valrinor.talvario.social.SocialPresenter.PAGE_SIZE + 1);
    }

    public void bindSearchButton(TextView button) {
        // The cast needs the button's context to be an Activity; otherwise it throws.
        button.setOnClickListener(v -> SearchUserActivity.start((Activity) v.getContext()));
    }

    public void bindView(View root) {
        loadFirstPage();
    }

    public void resetState() {
        users.clear();
    }

    public void reloadData() {
        loadFirstPage();
    }

    public void toggleFollow(View v) {
        follow(v, 2);
    }

    public void openUserPage(View v) {
        openProfile(v, 2);
    }
}
