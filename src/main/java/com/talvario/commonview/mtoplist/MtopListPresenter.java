/*
 * Runs a paged list. It asks the page builder for page pageNo, appends each result to dataList
 * (the list the adapter renders), advances pageNo while more pages exist, and tells the UI which
 * loading state to show. The first page replaces the list and, when caching is on, is stored, and
 * it is shown from cache before the network answers. setRequestBuilder must be called before the
 * UI is ready, because request uses the builder immediately.
 */
package com.talvario.commonview.mtoplist;

import com.talvario.base.BasePresenter;
import com.talvario.cache.CacheManager;
import com.talvario.commonview.LoadingView;
import com.talvario.network.exception.TalvarioRemoteException;
import com.talvario.network.interf.IRequestCallback;

import java.util.ArrayList;
import java.util.List;

public class MtopListPresenter<Item> extends BasePresenter<IMtopListUI> {

    /**
     * The adapter holds this same list through getData, so it is only cleared and refilled in
     * place.
     */
    public final List<Item> dataList = new ArrayList<>();
    /**
     * Holds the next page to request, starting at 1; it advances only after a successful page that
     * reports more.
     */
    public int pageNo = 1;
    public IMtopListPageBuilder<Item> iPageRequestBuilder;

    public MtopListPresenter() {
    }

    @Override
    public void onUiReady(IMtopListUI iMtopListUI) {
        super.onUiReady(iMtopListUI);
        request();
    }

    public void refresh() {
        pageNo = 1;
        request();
    }

    public void request() {
        if (pageNo == 1) {
            if (iPageRequestBuilder.useCache()) {
                loadCache();
            } else {
                getUi().setLoadType(LoadingView.LOADING);
            }
        }
        // Captures the page this call is for. For example, if page 3 is loading and refresh resets
        // pageNo to 1, the page-3 result is ignored.
        final int requestPage = pageNo;
        iPageRequestBuilder.doRequest(pageNo, new IRequestCallback<IPageResponse<Item>>() {
            @Override
            public void onSuccess(IPageResponse<Item> result) {
                // Results arriving after detach, or for a page other than the current one, are dropped.
                if (getUi() == null || requestPage != pageNo) {
                    return;
                }
                // A null response is treated as an empty page, with pageNo unchanged and no
                // load-more state reported.
                if (result == null) {
                    showData(null, pageNo);
                    return;
                }
                showData(result.getData(), pageNo);
                // For example, page 2 with hasMore true appends its items, sets pageNo to 3 and
                // ends the load-more spinner as successful.
                if (result.hasMore()) {
                    pageNo++;
                    getUi().finishLoadMore(true);
                } else {
                    getUi().setNoMoreData(true);
                }
            }

            @Override
            public void onError(Throwable responseThrowable) {
                if (getUi() == null || requestPage != pageNo) {
                    return;
                }
                if (pageNo == 1) {
                    // On a first-page failure, items already shown from cache stay in place and no
                    // error state is shown.
                    if (iPageRequestBuilder.useCache() && !dataList.isEmpty()) {
                        return;
                    }
                    dataList.clear();
                    getUi().updateList();
                    // A remote exception shows an error carrying its code; any other failure shows
                    // the generic network error.
                    if (responseThrowable instanceof TalvarioRemoteException) {
                        getUi().setLoadType(new LoadingView.Error((((TalvarioRemoteException) responseThrowable).getCode())));
                    } else {
                        getUi().setLoadType(LoadingView.NET_ERROR);
                    }
                } else {
                    // A later page failure only ends the load-more spinner as failed. pageNo is
                    // unchanged, so the next load-more retries the same page.
                    getUi().finishLoadMore(false);
                }
            }
        });
    }

    /**
     * 分页逻辑
     */
    public void showData(List<Item> items, int pageNo) {
        if (getUi() == null) {
            return;
        }
        // An empty page after the first changes neither the list nor the state.
        if (items == null || items.size() == 0) {
            if (pageNo == 1) {
                if (iPageRequestBuilder.useCache() && !dataList.isEmpty()) {
                    return;
                }
                dataList.clear();
                getUi().updateList();
                getUi().setLoadType(LoadingView.EMPTY);
            }
        } else {
            if (pageNo == 1) {
                // Only a non-empty first page is cached, and it replaces whatever was shown
                // before.
                setCache(items);
                dataList.clear();
            }
            getUi().setLoadType(LoadingView.SHOW_CONTENT);
            dataList.addAll(items);
            getUi().updateList();
        }
    }

    public void setRequestBuilder(IMtopListPageBuilder<Item> iPageRequestBuilder) {
        this.iPageRequestBuilder = iPageRequestBuilder;
    }

    public List<Item> getData() {
        return dataList;
    }

    public final void setCache(List<Item> data) {
        // setCache and loadCache must build the same key, which is the fixed prefix plus the
        // builder's key.
        String key = "cache_page_list_data_" + iPageRequestBuilder.getCacheKey();
        CacheManager.getDBCache().setCacheAsync(key, data);
    }

    public void loadCache() {
        String key = "cache_page_list_data_" + iPageRequestBuilder.getCacheKey();
        // Runs asynchronously; a cached list is only shown while the list is still empty, so a
        // network answer that comes first stays in place.
        CacheManager.getDBCache().<List<Item>>getCacheAsync(key, result -> {
            // An empty or missing cache falls back to the loading state, but only if no data has
            // arrived in the meantime.
            if (result == null || result.size() == 0) {
                if (getUi() != null && dataList.isEmpty()) getUi().setLoadType(LoadingView.LOADING);
            } else if (dataList.isEmpty()) {
                dataList.clear();
                dataList.addAll(result);
                if (getUi() != null) {
                    getUi().setLoadType(LoadingView.SHOW_CONTENT);
                    getUi().updateList();
                }
            }
        });
    }
}
