package com.valrinor.talvario.accounts.profile.presenter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.evrinex.valrinor.R;
import com.valrinor.hsprofile.request.RecommendUserListRequest;
import com.valrinor.talvario.accounts.profile.ProfilePageActivity;
import com.valrinor.talvario.accounts.profile.contract.FollowDataView;
import com.valrinor.talvario.accounts.profile.event.FollowButtonEvent;
import com.valrinor.talvario.accounts.profile.model.HSProfileData;
import com.valrinor.talvario.social.SocialPresenter;
import com.valrinor.talvario.social.model.HSSocialItem;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * Users suggested to follow (the server's recommendation list, page by page): follows them,
 * opens their profiles and shares an invitation. Rows of the view count the header rows (two
 * with openType 2, else one) before the users.
 */
public class FriendsPresenter {
    protected FollowDataView view;
    protected final HSProfileData profile;
    protected final ArrayList<HSSocialItem> users = new ArrayList<>();

    public FriendsPresenter(FollowDataView view, HSProfileData profile) {
        this.view = view;
        this.profile = profile;
    }

    public void loadFirstPage() {
        loadPage(1);
    }

    /** Pages start at 1; page 1 replaces what was loaded. */
    public void loadPage(int page) {
        int no = Math.max(1, page);
        SocialPresenter.loadUsers(new RecommendUserListRequest(no, SocialPresenter.PAGE_SIZE), items -> {
            if (view == null) return;
            if (items != null) {
                if (no == 1) users.clear();
                users.addAll(items);
            }
            view.onDataLoaded(items);
        });
    }

    protected static int headers(int openType) {
        return openType == 2 ? 2 : 1;
    }

    public void follow(View v, int openType) {
        int index = SocialPresenter.position(v) - headers(openType);
        if (index < 0 || index >= users.size()) return;
        HSSocialItem user = users.get(index);
        SocialPresenter.toggleFollow(user, () -> {
            if (view != null) view.onItemChanged(index + headers(openType));
            EventBus.getDefault().post(new FollowButtonEvent(user.isFollowed() ? 1 : -1, index));
        });
    }

    public void openProfile(View v, int openType) {
        int index = SocialPresenter.position(v) - headers(openType);
        if (index >= 0 && index < users.size()) ProfilePageActivity.start(v.getContext(), users.get(index).getUserId());
    }

    /** Shares an invitation to the app through the apps that can send text. */
    public void inviteFriends(View v) {
        Context context = v.getContext();
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, context.getString(R.string.profile_add_friends) + ": valrinor://m.valrinor.com/index");
        context.startActivity(Intent.createChooser(send, context.getString(R.string.social_invite_friends)));
    }

    /** The screen is closing: replies that still arrive are dropped. */
    public void onClose() {
        view = null;
    }
}
