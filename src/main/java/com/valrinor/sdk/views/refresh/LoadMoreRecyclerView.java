/*
 * A RecyclerView that holds load-more state flags and the listener that loadMore calls. It starts
 * with a vertical linear layout and a RecyclerViewOnScrollListener that is given this view. The
 * flags are only stored here: load-more enabled and more items expected start true, and loading in
 * progress starts false.
 */
package com.valrinor.sdk.views.refresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/** A RecyclerView that asks its listener for more items when scrolled to its last item. */
public class LoadMoreRecyclerView extends RecyclerView {
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private boolean pushRefreshEnable = true, hasMore = true, isLoadMore;
    private OnLoadMoreListener listener;

    public LoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        addOnScrollListener(new RecyclerViewOnScrollListener(this));
    }

    public void setStaggeredGridLayout(int spanCount) {
        // Replaces the linear default with a vertical staggered grid, passing the span count on
        // unchanged.
        setLayoutManager(new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL));
    }

    public void setOnLoadMoreListener(OnLoadMoreListener l) {
        listener = l;
    }

    public boolean getPushRefreshEnable() {
        return pushRefreshEnable;
    }

    public void setPushRefreshEnable(boolean enable) {
        pushRefreshEnable = enable;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean more) {
        hasMore = more;
    }

    public boolean isLoadMore() {
        return isLoadMore;
    }

    public void setIsLoadMore(boolean loading) {
        isLoadMore = loading;
    }

    public void loadMore() {
        // Does nothing until setOnLoadMoreListener has been called, and sets no flag itself.
        if (listener != null) listener.onLoadMore();
    }
}
