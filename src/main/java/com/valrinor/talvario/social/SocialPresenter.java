/*
 * Fetches pages of users from the server, turns each reply into HSSocialItem rows, and follows or
 * unfollows users, announcing the change on EventBus. The static helpers are shared: loadUsers
 * sends any user-list request and parses it with parseUsers and toItem, toggleFollow flips a
 * Followable, and position reads a row index off a clicked view. An instance keeps the query, the
 * accumulated results and the one request in flight; search resets them, and loadMore appends the
 * next page while replies to superseded requests are dropped.
 */
package com.valrinor.talvario.social;

import android.view.View;

import com.evrinex.valrinor.R;
import com.talvario.network.BaseTalvarioRequest;
import com.talvario.network.TalvarioMtopfit;
import com.talvario.network.interf.IMtopResponse;
import com.talvario.network.interf.IRequestCallback;
import com.valrinor.hsprofile.request.SearchUserRequest;
import com.valrinor.hsprofile.utils.FollowService;
import com.valrinor.talvario.accounts.profile.ProfilePageActivity;
import com.valrinor.talvario.accounts.profile.event.FollowEvent;
import com.valrinor.talvario.accounts.profile.model.SuggestDesignModel;
import com.valrinor.talvario.social.model.Followable;
import com.valrinor.talvario.social.model.HSSocialItem;
import com.valrinor.talvario.social.view.SearchViewFragment;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Server side of the old social lists: pages of users (search, followers, following, suggestions)
 * and follow/unfollow. Also the presenter of the old search fragment.
 */
public class SocialPresenter {
    /**
     * Page size of every user request here; SearchPresenter uses it too.
     */
    public static final int PAGE_SIZE = 20;

    /** Receives a page of users, or null when the request failed. */
    public interface UsersCallback {
        void onUsers(ArrayList<HSSocialItem> users);
    }

    public static void loadUsers(BaseTalvarioRequest request, UsersCallback callback) {
        TalvarioMtopfit.rawRequest(request, new IRequestCallback<IMtopResponse>() {
            @Override
            public void onSuccess(IMtopResponse response) {
                try {
                    // The reply data is turned back into JSON text and parsed with org.json; a
                    // parse failure reports null just like a network error, so callbacks see a
                    // single failure value.
                    callback.onUsers(parseUsers(new JSONObject(response.getData().toJSONString())));
                } catch (JSONException e) {
                    callback.onUsers(null);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                callback.onUsers(null);
            }
        });
    }

    /** The "users" array of a reply; an entry is a user, or {user, designs} for suggestions. */
    static ArrayList<HSSocialItem> parseUsers(JSONObject data) throws JSONException {
        ArrayList<HSSocialItem> items = new ArrayList<>();
        JSONArray users = data.optJSONArray("users");
        // A reply without a users array gives an empty list, not null; getJSONObject throws when
        // an entry is not an object, which loadUsers turns into null.
        for (int i = 0; users != null && i < users.length(); i++) {
            JSONObject entry = users.getJSONObject(i);
            JSONObject user = entry.optJSONObject("user");
            // An entry holding a user object is a suggestion, so the user and its designs come
            // from inside it; otherwise the entry itself is the user and there are no designs.
            items.add(toItem(user == null ? entry : user, user == null ? null : entry.optJSONArray("designs")));
        }
        return items;
    }

    public static HSSocialItem toItem(JSONObject user, JSONArray designs) {
        // Type 1 is the user row type that SocialAdapter binds. Missing keys give optString's
        // empty string, false or 0.
        HSSocialItem item = new HSSocialItem(1);
        item.userid = user.optString("id");
        item.firstname = user.optString("firstName");
        item.lastname = user.optString("lastName");
        item.valrinorID = user.optString("valrinorId");
        item.avatar = user.optString("avatar");
        item.description = user.optString("description");
        item.isfollowed = user.optBoolean("isFollowing");
        item.typename = user.optBoolean("isHero") ? "Hero" : "";
        item.assetsCount = user.optInt("designCount");
        for (int i = 0; designs != null && i < designs.length(); i++) {
            JSONObject d = designs.optJSONObject(i);
            // Design entries that are not objects are skipped.
            if (d != null) item.designs.add(new SuggestDesignModel(d.optString("id"), d.optString("image")));
        }
        return item;
    }

    /** Follows or unfollows the user; on success the user flips, the change is posted and done runs. */
    public static void toggleFollow(Followable user, Runnable done) {
        // The opposite of the current follow state is requested; on failure nothing changes and
        // done does not run.
        FollowService.getInstance().handleFollow(!user.isFollowed(), user.getUserId(), "social", "", new FollowService.FollowCallback() {
            @Override
            public void onSuccess() {
                user.toggleFollowed();
                // Posted after the flip, so +1 means the user is now followed and -1 that the user
                // is now unfollowed.
                EventBus.getDefault().post(new FollowEvent(user.isFollowed() ? 1 : -1));
                if (done != null) done.run();
            }

            @Override
            public void onFailed() {
            }
        });
    }

    /** The row a clicked view of a list belongs to. */
    public static int position(View view) {
        Object tag = view.getTag(R.id.view_tag_index);
        // -1 when the view carries no Integer index tag; callers check the result against their
        // list size.
        return tag instanceof Integer ? (Integer) tag : -1;
    }

    private final SearchViewFragment fragment;
    private final ArrayList<HSSocialItem> results = new ArrayList<>();
    private String query;
    private Object pending;

    public SocialPresenter(SearchViewFragment fragment) {
        this.fragment = fragment;
    }

    public void search(String text) {
        query = text;
        results.clear();
        pending = null;
        loadMore(0);
    }

    /** count is the number of results shown; the next page follows only after full pages. */
    public void loadMore(int count) {
        // Bails out without a query, while a request is in flight, after a short page, or when
        // count disagrees with the results held. search passes 0 with empty results, so page 1 is
        // sent; with 40 results, 40 / 20 + 1 asks for page 3.
        if (query == null || pending != null || count % PAGE_SIZE != 0 || count != results.size()) return;
        SearchUserRequest request = new SearchUserRequest(query, count / PAGE_SIZE + 1, PAGE_SIZE);
        pending = request;
        loadUsers(request, users -> {
            // A reply to a request that a later search replaced is dropped here.
            if (pending != request) return;
            pending = null;
            if (users == null) {
                fragment.showNoConnection();
                return;
            }
            results.addAll(users);
            // A copy is handed over, so the view never shares the presenter's list.
            fragment.showResults(new ArrayList<>(results));
        });
    }

    public void openUserProfile(View view) {
        int pos = position(view);
        if (pos >= 0 && pos < results.size()) ProfilePageActivity.start(view.getContext(), results.get(pos).getUserId());
    }

    public void toggleFollow(View view) {
        int pos = position(view);
        if (pos >= 0 && pos < results.size()) toggleFollow(results.get(pos), () -> fragment.showResults(new ArrayList<>(results)));
    }

    public void closeSearch() {
        // Closes the search by removing the fragment in a new transaction.
        fragment.getFragmentManager().beginTransaction().remove(fragment).commit();
    }
}
