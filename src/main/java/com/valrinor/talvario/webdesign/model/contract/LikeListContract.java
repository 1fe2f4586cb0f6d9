/*
 * Pairs a likers-list view with its presenter: the presenter loads pages and follow changes and
 * reports them back through the view's callbacks.
 */
package com.valrinor.talvario.webdesign.model.contract;

import com.valrinor.sdk.views.refresh.PullLoadMoreRecyclerView;
import com.valrinor.talvario.webdesign.model.LikeUser;

import java.util.List;

/**
 * The likers list of a web design.
 */
public interface LikeListContract {
    interface View2 {
        void showLikeCount(int likeCount);

        /**
         * When refresh is true the shown rows are replaced; when false the new rows are appended.
         */
        void showLikes(boolean refresh, List<LikeUser> likeUserList);

        void onLoadError();

        void onLoadComplete();

        /**
         * position is the row's index in the adapter's list.
         */
        void updateLikeState(int position, boolean like);
    }

    interface Presenter {
        PullLoadMoreRecyclerView.OnPullLoadMoreListener getLoadMoreListener();

        void loadLikes(String caseId);

        void toggleLike(LikeUser likeUser);
    }
}
