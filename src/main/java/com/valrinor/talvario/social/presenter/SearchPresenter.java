/*
 * Runs a paged user search for a SearchContract view: search resets the list and asks for page 1,
 * loadMore asks for the next page, and each reply is appended before the whole list is shown
 * again. A reply is ignored once the query has changed, and clicks map a row's index tag back to a
 * result.
 */
package com.valrinor.talvario.social.presenter;

import android.view.View;

import com.valrinor.hsprofile.request.SearchUserRequest;
import com.valrinor.talvario.accounts.profile.ProfilePageActivity;
import com.valrinor.talvario.social.SocialPresenter;
import com.valrinor.talvario.social.contract.SearchContract;
import com.valrinor.talvario.social.model.HSSocialItem;

import java.util.ArrayList;

/** Searches users by name or id on the server, page by page, and follows/opens the found users. */
public class SearchPresenter {
    private final SearchContract view;
    private final ArrayList<HSSocialItem> results = new ArrayList<>();
    private String query;
    private boolean loading;

    public SearchPresenter(SearchContract view) {
        this.view = view;
    }

    public void search(String text) {
        query = text;
        results.clear();
        request(1);
    }

    /** count is the number of results shown; another page is asked for only after a full one. */
    public void loadMore(int count) {
        // count must be positive, match the results held and fill whole pages; with 40 results and
        // a page size of 20 this asks for page 3, while 35 results ask for nothing.
        if (query != null && !loading && count > 0 && count == results.size() && count % SocialPresenter.PAGE_SIZE == 0) {
            request(count / SocialPresenter.PAGE_SIZE + 1);
        }
    }

    private void request(int page) {
        loading = true;
        String text = query;
        SocialPresenter.loadUsers(new SearchUserRequest(text, page, SocialPresenter.PAGE_SIZE), users -> {
            loading = false;
            // The query captured at send time is compared so a reply to an older search does not
            // mix into new results; loading is cleared first either way.
            if (!text.equals(query)) return;
            if (users == null) {
                view.showNoConnection();
                return;
            }
            results.addAll(users);
            view.showResults(new ArrayList<>(results));
        });
    }

    public void onUserClick(View v) {
        int pos = SocialPresenter.position(v);
        if (pos >= 0 && pos < results.size()) ProfilePageActivity.start(view.getContext(), results.get(pos).getUserId());
    }

    public void onFollowClick(View v) {
        int pos = SocialPresenter.position(v);
        if (pos >= 0 && pos < results.size()) SocialPresenter.toggleFollow(results.get(pos), () -> view.refreshItem(pos));
    }
}
