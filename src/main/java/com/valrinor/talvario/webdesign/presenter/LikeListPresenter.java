/*
 * Loads the likers of one design page by page and flips a liker's follow state. loadLikes stores
 * the design id and fetches page 1. The listener's refresh repeats that, and its load-more asks
 * for the page after the last one that succeeded. Each result is parsed into LikeUser objects
 * numbered by a running row index, then handed to the view with the total count. A follow toggle
 * reports back through that same index.
 */
package com.valrinor.talvario.webdesign.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talvario.network.interf.IMtopResponse;
import com.talvario.network.interf.IRequestCallback;
import com.valrinor.sdk.views.refresh.PullLoadMoreRecyclerView;
import com.valrinor.talvario.webdesign.api.DesignApiRequest;
import com.valrinor.talvario.webdesign.model.LikeUser;
import com.valrinor.talvario.webdesign.model.contract.LikeListContract;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages the users who liked a web design and follows or unfollows one of them.
 */
public class LikeListPresenter implements LikeListContract.Presenter {
    static final int PAGE_SIZE = 30;
    private final LikeListContract.View2 view;
    private String caseId;
    /**
     * Last page that loaded successfully; it changes only on success, so a failed load-more
     * retries the same next page.
     */
    private int page = 1;
    /**
     * Running count of rows delivered since the last page 1, used as each new user's row position.
     */
    private int loaded;

    public LikeListPresenter(Context context, LikeListContract.View2 view) {
        this.view = view;
    }

    @Override
    public PullLoadMoreRecyclerView.OnPullLoadMoreListener getLoadMoreListener() {
        return new PullLoadMoreRecyclerView.OnPullLoadMoreListener() {
            @Override
            public void onRefresh() {
                loadLikes(caseId);
            }

            @Override
            public void onLoadMore() {
                load(page + 1);
            }
        };
    }

    @Override
    public void loadLikes(String caseId) {
        this.caseId = caseId;
        load(1);
    }

    private void load(final int no) {
        DesignApiRequest request = new DesignApiRequest("like.list.get").page(no, PAGE_SIZE);
        request.itemId = caseId;
        request.send(new IRequestCallback<IMtopResponse>() {
            @Override
            public void onSuccess(IMtopResponse response) {
                JSONObject data = response.getData();
                JSONArray array = data.getJSONArray("data");
                // Page 1 restarts the numbering. With 30 rows per page, page 1 gives positions 0
                // to 29 and page 2 starts at 30.
                if (no == 1) loaded = 0;
                List<LikeUser> list = new ArrayList<>();
                // A missing data array yields an empty list, but the count, the rows and the
                // completion are still reported.
                for (int i = 0; array != null && i < array.size(); i++) {
                    JSONObject u = array.getJSONObject(i).getJSONObject("user");
                    LikeUser user = new LikeUser();
                    user.setUid(u.getString("uid"));
                    user.setFirstName(u.getString("firstName"));
                    user.setLastName(u.getString("lastName"));
                    user.setAvatar(u.getString("avatar"));
                    user.setValrinorID(u.getString("valrinorId"));
                    user.setFollowed(u.getBooleanValue("isFollowing"));
                    user.setPosition(loaded++);
                    list.add(user);
                }
                page = no;
                view.showLikeCount(data.getIntValue("total"));
                view.showLikes(no == 1, list);
                view.onLoadComplete();
            }

            @Override
            public void onError(Throwable throwable) {
                view.onLoadError();
            }
        });
    }

    @Override
    public void toggleLike(final LikeUser likeUser) {
        // The request sent is the opposite of the current state, and the local flag flips only
        // once the server accepts it.
        final boolean follow = !likeUser.isFollowed();
        DesignApiRequest request = new DesignApiRequest(follow ? "user.follow" : "user.unfollow");
        request.userId = likeUser.getUid();
        request.send(new IRequestCallback<IMtopResponse>() {
            @Override
            public void onSuccess(IMtopResponse response) {
                likeUser.setFollowed(follow);
                view.updateLikeState(likeUser.getPosition(), follow);
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
    }
}
