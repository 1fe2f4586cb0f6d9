/*
 * Drives one community feed screen: it owns the accumulated item list and the paging state, asks
 * its DesignDataSource for pages and, as that source's Callback, merges each result before pushing
 * it to the DesignListView. A data source must be set before any load, and initialize should run
 * before the first page is shown so the cards get a profile. start resets the first-show flag, so
 * the next result goes through showItems and later ones through replaceItems. The click listener
 * handed to the view maps a tapped card back to its Item by its index tag.
 */
package com.valrinor.talvario.community;

import android.app.Activity;
import android.net.Uri;
import android.view.View;

import com.evrinex.valrinor.R;
import com.evrinex.valrinor.util.parsedObjects.Item;
import com.valrinor.talvario.accounts.AccountManager;
import com.valrinor.talvario.accounts.profile.model.HSProfileData;
import com.valrinor.talvario.document.DocumentActionHandler;
import com.valrinor.talvario.helpers.device.DeviceHelper;

import java.util.ArrayList;

/**
 * Pages one community feed into its list view: refresh loads the first page, loadMore appends the
 * next one; a tap on a design opens it (its comments for the comments button).
 */
public class DesignListLoader implements DesignDataSource.Callback {
    /**
     * Page size sent with every request; the data source also uses it to number item positions.
     */
    static final int PAGE_SIZE = 20;
    private DesignDataSource dataSource;
    private DesignListView view;
    private Activity activity;
    private HSProfileData profile;
    private final ArrayList<Item> items = new ArrayList<>();
    /**
     * The 1-based page to request next. It stays 1 until a first page arrives, which is how
     * onLoaded and onFailed tell a first page from an appended one.
     */
    private int nextPage = 1;
    private int tabPage;
    /**
     * loading blocks a second request while one is out; shown picks between showItems and
     * replaceItems; hasMore starts true so the first loadMore may fetch.
     */
    private boolean loading, shown, hasMore = true;

    public void setDataSource(DesignDataSource dataSource) {
        // A null source is replaced by the newest feed with an empty title, so later loads never
        // find it null.
        this.dataSource = dataSource == null ? new DesignDataSource("", "") : dataSource;
    }

    public void setView(DesignListView view) {
        this.view = view;
    }

    public void bindActivity(Activity activity) {
        this.activity = activity;
    }

    /** The viewer's profile the list's cards are filled for. */
    public void initialize(Activity activity) {
        profile = new HSProfileData(AccountManager.getInstance().getUserId(), true);
    }

    /** Shows the waiting bar until the first page is in. */
    public void start() {
        shown = false;
    }

    public boolean isDoubleColumn() {
        // Two columns on phones and whenever no activity is bound yet; tablets get one.
        return activity == null || !DeviceHelper.isTablet(activity);
    }

    public void setPage(int page) {
        tabPage = page;
    }

    public int getPage() {
        return tabPage;
    }

    public ArrayList<Item> getItems() {
        return items;
    }

    public void refresh() {
        // Clearing loading lets a refresh start even while an earlier page request is still
        // pending.
        nextPage = 1;
        hasMore = true;
        loading = false;
        loadNext();
    }

    public void loadMore(Activity activity) {
        if (hasMore) loadNext();
    }

    /** Loads the feed a url names by its designType query ("featured", "following"; none for newest). */
    public void load(Activity activity, String url) {
        // A null url and a url without the query parameter both select the newest feed, the empty
        // type.
        String type = url == null ? null : Uri.parse(url).getQueryParameter("designType");
        dataSource.setDesignType(type == null ? "" : type);
        refresh();
    }

    private void loadNext() {
        if (loading) return;
        loading = true;
        dataSource.load(nextPage, PAGE_SIZE, this);
    }

    @Override
    public void onLoaded(ArrayList<Item> page, boolean more) {
        loading = false;
        // A first page replaces the list, so a refresh drops the old items only once the new page
        // is in, not when it is requested.
        if (nextPage == 1) items.clear();
        items.addAll(page);
        // Advanced only on success, so a failed page is requested again by the next loadMore.
        nextPage++;
        hasMore = more;
        show(items);
    }

    @Override
    public void onFailed() {
        loading = false;
        // Only a failed first page reaches the view, as the null list that shows the failure
        // placeholder; a failed later page leaves the shown list as it is.
        if (nextPage == 1) show(null);
    }

    private void show(ArrayList<Item> list) {
        // Without a view the result is kept in items but not drawn, and shown stays false so a
        // later result still goes through showItems.
        if (view == null) return;
        if (!shown) {
            shown = true;
            view.showItems(list, profile, this::onItemClick, hasMore);
        } else {
            view.replaceItems(list, hasMore);
        }
    }

    final void onItemClick(View v) {
        Object tag = v.getTag(R.id.view_tag_index);
        // Ignores views without an integer index tag and tags outside the current list, such as
        // one left from before a refresh shortened the list.
        if (!(tag instanceof Integer) || (Integer) tag < 0 || (Integer) tag >= items.size()) return;
        new DocumentActionHandler(true, null).handleClick(items.get((Integer) tag), v, v.getId() == R.id.document_comments);
    }
}
