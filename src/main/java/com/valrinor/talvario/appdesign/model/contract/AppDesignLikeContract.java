/*
 * Pairs the likers page with its presenter: the presenter pages through the users who liked a
 * design and answers follow taps, and the view shows each page and each changed follow state.
 */
package com.valrinor.talvario.appdesign.model.contract;

import com.valrinor.sdk.views.refresh.PullLoadMoreRecyclerView;
import com.valrinor.talvario.appdesign.model.AppLikes;
import com.valrinor.talvario.appdesign.model.LikeUser;

import java.util.List;

/**
 * The likers page of an app design.
 */
public interface AppDesignLikeContract {
    interface View {
        void showLikes(boolean isRefresh, AppLikes out);

        void updateFollow(boolean isFollow, int position);
    }

    interface Presenter {
        List<LikeUser> getData();

        PullLoadMoreRecyclerView.OnPullLoadMoreListener getLoadMoreListener();
    }
}
