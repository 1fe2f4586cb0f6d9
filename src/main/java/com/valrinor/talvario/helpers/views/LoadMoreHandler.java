package com.valrinor.talvario.helpers.views;

/** Asked for the next page when a list is scrolled to its end; page is the number of rows shown. */
public interface LoadMoreHandler extends ILoadMoreHandler {
    void onLoadMore(int page);

    @Override
    default void loadMoreData(int loadDataID) {
        onLoadMore(loadDataID);
    }
}
