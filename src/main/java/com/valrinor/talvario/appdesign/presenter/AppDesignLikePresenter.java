/*
 * Pages the users who liked one design into the likers view and turns a tapped row into a follow
 * or unfollow request. The design id is read from the activity's "id" extra once. Page 1 is
 * requested at once, and pull-to-refresh or load-more then ask for page 1 or for the page after
 * the last one received. Follow taps arrive on the event bus, which the presenter joins in the
 * constructor and leaves when the activity's lifecycle reaches onDestroy.
 */
package com.valrinor.talvario.appdesign.presenter;

import android.app.Activity;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talvario.network.interf.IMtopResponse;
import com.talvario.network.interf.IRequestCallback;
import com.valrinor.sdk.views.refresh.PullLoadMoreRecyclerView;
import com.valrinor.talvario.appdesign.model.AppLikes;
import com.valrinor.talvario.appdesign.model.LikeUser;
import com.valrinor.talvario.appdesign.model.contract.AppDesignLikeContract;
import com.valrinor.talvario.webdesign.api.DesignApiRequest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the users who liked the design named by the activity's "id" extra, pages them, and
 * follows or unfollows a user whose row posted itself on the bus.
 */
public class AppDesignLikePresenter implements AppDesignLikeContract.Presenter {
    private final AppDesignLikeContract.View view;
    /**
     * Never filled here: rows are added by whoever holds the list returned from getData, and
     * onFollowThread only acts on users found in it.
     */
    private final List<LikeUser> data = new ArrayList<>();
    private final String designId;
    private int page = 1;

    public AppDesignLikePresenter(Activity activity, AppDesignLikeContract.View view) {
        this.view = view;
        designId = activity.getIntent().getStringExtra("id");
        // Registered for the LikeUser events that rows post; the activity must be a LifecycleOwner
        // or the cast below throws, and unregistering waits for its onDestroy.
        EventBus.getDefault().register(this);
        ((LifecycleOwner) activity).getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner owner) {
                EventBus.getDefault().unregister(AppDesignLikePresenter.this);
            }
        });
        // The first page is requested from the constructor, so the view must already accept
        // showLikes.
        load(1);
    }

    @Override
    public List<LikeUser> getData() {
        return data;
    }

    @Override
    public PullLoadMoreRecyclerView.OnPullLoadMoreListener getLoadMoreListener() {
        return new PullLoadMoreRecyclerView.OnPullLoadMoreListener() {
            @Override
            public void onRefresh() {
                load(1);
            }

            @Override
            public void onLoadMore() {
                load(page + 1);
            }
        };
    }

    private void load(final int no) {
        DesignApiRequest request = new DesignApiRequest("like.list.get").page(no, 30);
        request.itemId = designId;
        request.send(new IRequestCallback<IMtopResponse>() {
            @Override
            public void onSuccess(IMtopResponse response) {
                JSONArray array = response.getData().getJSONArray("data");
                List<LikeUser> users = new ArrayList<>();
                for (int i = 0; array != null && i < array.size(); i++) {
                    JSONObject u = array.getJSONObject(i).getJSONObject("user");
                    LikeUser user = new LikeUser();
                    user.setUserid(u.getString("id"));
                    // First and last name are joined by a space and trimmed, so "Ann" and "" give
                    // "Ann".
                    user.setFirstname((u.getString("firstName") + " " + u.getString("lastName")).trim());
                    user.setDescription(u.getString("description"));
                    user.setTypename(u.getBooleanValue("hero") ? "Hero" : "");
                    user.setAvatar(u.getString("avatar"));
                    user.setIsfollowed(u.getBooleanValue("isFollowing"));
                    users.add(user);
                }
                // The cursor moves only on success; if page 3 fails it stays at 2, and the next
                // load-more asks for 3 again.
                page = no;
                AppLikes likes = new AppLikes();
                // total is the whole like count, not the size of this page.
                likes.setCount(response.getData().getIntValue("total"));
                likes.setMiniUserList(users);
                // Page 1 is reported as a refresh, which replaces the rows; later pages are added
                // to them.
                view.showLikes(no == 1, likes);
            }

            @Override
            public void onError(Throwable throwable) {
                AppLikes likes = new AppLikes();
                likes.setMiniUserList(new ArrayList<LikeUser>());
                // A failure reports an empty page, and counts as a refresh only when page 1 failed
                // and nothing is shown yet, so rows already shown stay.
                view.showLikes(no == 1 && data.isEmpty(), likes);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowThread(final LikeUser user) {
        // Users not found in data are ignored; the position is taken now and used when the answer
        // arrives.
        final int position = data.indexOf(user);
        if (position < 0) return;
        // The request is the opposite of the row's current state: a followed user is unfollowed,
        // and the other way round.
        final boolean follow = !user.isIsfollowed();
        DesignApiRequest request = new DesignApiRequest(follow ? "user.follow" : "user.unfollow");
        request.userId = user.getUserid();
        request.send(new IRequestCallback<IMtopResponse>() {
            @Override
            public void onSuccess(IMtopResponse response) {
                // Only a success changes the row, through the view; on error the row keeps its old
                // state.
                view.updateFollow(follow, position);
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
    }
}
