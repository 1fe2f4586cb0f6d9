/*
 * Drives the product catalog screen. mDownloader fetches the product list for a category or search
 * key, and each success replaces mData and refreshes CatalogView. A click passes the chosen item's
 * id to the helper and saves a scroll position for scrollToLastPosition. When the helper asks for
 * preloading, a scroll listener calls fetch on a window of up to seven items, and fetch requests
 * details only for items whose models still need downloading. The detail listener then starts the
 * geometry and texture download for each model.
 */
package com.valrinor.talvario.catalog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinex.valrinor.R;
import com.evrinex.valrinor.ar.DownloadUtils;
import com.evrinex.valrinor.database.obj.ProductModel;
import com.evrinex.valrinor.util.AppCache;
import com.evrinex.valrinor.util.GlobalProperties;
import com.valrinor.talvario.catalog.actions.HSActionCatalogDetailDownloader;
import com.valrinor.talvario.catalog.actions.HSActionProductListDownloader;
import com.valrinor.talvario.catalog.models.CatalogDetailItem;
import com.valrinor.talvario.catalog.models.CatalogList;
import com.valrinor.talvario.catalog.models.CatalogSimpleItem;
import com.valrinor.talvario.catalog.views.CatalogView;
import com.valrinor.talvario.helpers.analytics.V1AnalyticsUtils;
import com.valrinor.talvario.helpers.debug.DebugUtilities;
import com.valrinor.talvario.helpers.misc.HSAction;
import com.valrinor.talvario.helpers.misc.HSPresenter;
import com.valrinor.talvario.helpers.views.ILoadMoreHandler;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class CatalogPresenter extends HSPresenter implements HSAction.IActionStateListener,
        View.OnClickListener,
        ILoadMoreHandler {
    public ICatalogPageHelper mHelper;

    public CatalogView mView = new CatalogView();
    public HSActionProductListDownloader mDownloader = new HSActionProductListDownloader(this);
    /**
     * Null until the first list download succeeds, and replaced rather than appended on each
     * success; the scroll listener, fetch and onClick all index into it by position.
     */
    public ArrayList<CatalogSimpleItem> mData;

    /**
     * Created on the first fetch and reused for every later detail request.
     */
    public HSActionCatalogDetailDownloader mDetailDownloader = null;
    private class DetailActionStateListener implements HSAction.IActionStateListener {
        @Override
        public void onActionSucceed(Object o) {
            CatalogDetailItem catalog = (CatalogDetailItem) o;
            if (catalog == null) return;
            ProductModel model = catalog.getModel();
            String catalogId = catalog.getId();

            // A catalog without a model starts no download.
            if (model != null) {
                DownloadUtils.getInstance().downloadModel(catalogId, model.getGeometryUrl(), model.getTextureUrl(), null);
            }
        }

        @Override
        public void onActionFailure() {

        }
    }


    public CatalogPresenter(ICatalogPageHelper helper) {
        this.mHelper = helper;
    }

    public View createView(Context context) {
        View view = this.mView.createUIView(context, this, this);
        this.initializeSearchView();
        // Without preloading, no details are fetched while scrolling.
        if (this.mHelper.isPreloadNeeded()) {
            this.mView.listenRecyclerViewScrollChanged(new RecyclerView.OnScrollListener() {
                // Last recorded first visible position; it stays -1 until onScrolled records one.
                private int mLastStart = -1;
                private static final int PRELOAD_COUNT = 7;
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // When a drag starts or scrolling stops, the window starting at the last first
                    // visible position is fetched; e.g. mLastStart 12 with 30 items gives
                    // fetch(12, 19), and with 15 items gives fetch(12, 15).
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (mData == null || mData.isEmpty()) return;
                        // Clamping to the last index and then to 0 keeps start inside the list;
                        // e.g. mLastStart -1 gives start 0 and end min(6, size).
                        int start = Math.min(mLastStart, mData.size() - 1);
                        if (start < 0) start = 0;
                        int end = Math.min(mLastStart + PRELOAD_COUNT, mData.size());

                        fetch(start, end);
                    }


                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Until the first visible position moves past 0, every scroll event requests
                    // the first PRELOAD_COUNT items again. Nothing is requested while mData is null.
                    if ((mLastStart == -1 || mLastStart == 0) && mData != null) {
                        int start = 0;
                        int end = Math.min(PRELOAD_COUNT, mData.size());
                        fetch(start, end);
                    }
                    // The cast assumes a GridLayoutManager and fails for any other layout manager.
                    GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                    int first = layoutManager.findFirstVisibleItemPosition();

                    // Nothing is updated while the first visible position stays the same.
                    if (first == mLastStart) return;
                    mLastStart = first;




                }
            });
        }
        return view;
    }


    // Requests details for items in [start, end) whose models are not downloaded yet
    public final void fetch(int start, int end) {
        if (mDetailDownloader == null) {
            mDetailDownloader = new HSActionCatalogDetailDownloader(new DetailActionStateListener());
        }
        for (; start < end; start++) {
            // The loop stops at the end of mData when end exceeds its size.
            if (start < mData.size()) {
                CatalogSimpleItem item = mData.get(start);
                // Only items whose model still needs downloading trigger a detail request.
                if (DownloadUtils.getInstance().needDownloading(item.getId())) {
                    mDetailDownloader.download(item.getId(), false);
                }
            } else break;
        }
    }


    public void updateProductsView(String categoryId, String searchKey, boolean cachePrefer) {
        try {
            // The key is URL-encoded before it reaches the downloader; e.g. a space becomes '+'.
            searchKey = URLEncoder.encode(searchKey, "UTF-8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        boolean availableNeedUpdate = this.mDownloader.download(categoryId, 0, searchKey, cachePrefer);
        // When download returns true, the view shows its waiting bar and scrolls back to the top;
        // otherwise the view is left as it is.
        if (availableNeedUpdate) {
            this.mView.showWaitingBar();
            this.mView.scrollToPosition(0);
        }
    }

    public void scrollToLastPosition() {
        // Restores the position saved by onClick; a value of 0 or less leaves the list where it
        // is.
        int top = GlobalProperties.scrollTop;
        if (top > 0) {
            this.mView.scrollToPosition(top);
        }
    }

    public void clearSearchEdtValue() {
        mView.clearSearchEdtValue();
    }

    @Override
    public void onActionSucceed(Object o) {
        CatalogList wrapper = (CatalogList) o;
        // A null result leaves the current data and view unchanged.
        if (wrapper != null) {
            mData = wrapper.getItems();
            this.mView.updateData(mData);
        }
    }

    @Override
    public void onActionFailure() {
        this.mView.showErrorData();
    }

    @Override
    public void onClick(View v) {
        // Each clickable view carries its list index as a tag.
        int index = (int) v.getTag(R.id.view_tag_index);
        if (v.getId() == R.id.product_content_container) {//catalog item click

            // An index past the end of mData raises a debug exception and the click is dropped.
            if (index >= mData.size()) {
                DebugUtilities.triggerException();
                return;
            }
            CatalogSimpleItem item = mData.get(index);
            this.mHelper.onCatalogClick(item.getId());
            // The saved index is rounded down to a multiple of three; e.g. index 7 stores 6, which
            // scrollToLastPosition later scrolls to.
            GlobalProperties.scrollTop = index - index % 3;

            V1AnalyticsUtils.trackEvent("Product_Added", "Product_Id", item.getId());
        }

    }

    @Override
    public void loadMoreData(int lastRefreshIndex) {
        this.mDownloader.downloadMore(lastRefreshIndex);
    }

    public final void initializeSearchView() {
        // A search clears the category, passes false for cachePrefer and remembers the key in
        // AppCache.
        this.mView.setSearchViewAction(key -> {
            CatalogPresenter.this.updateProductsView("", key, false);
            AppCache.cachedSearchKey = key;
            AppCache.cachedDefaultCategoryId = "";
            V1AnalyticsUtils.trackEvent("Search", "Keywords", key);
        });
    }
}
