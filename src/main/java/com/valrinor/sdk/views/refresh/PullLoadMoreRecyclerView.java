/*
 * Wraps a RecyclerView in a SwipeRefreshLayout inside this LinearLayout. A pull-down calls the
 * listener's onRefresh, and loadMore calls its onLoadMore. Refresh, load-more and has-more state
 * lives in flags, which the caller clears when a load ends through setRefreshing, finishLoading or
 * setPullLoadMoreCompleted.
 */
package com.valrinor.sdk.views.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A list that refreshes when pulled down (SwipeRefreshLayout) and asks for more items when
 * scrolled to its end.
 */
public class PullLoadMoreRecyclerView extends LinearLayout {
    public interface OnPullLoadMoreListener {
        void onRefresh();

        void onLoadMore();
    }

    private final SwipeRefreshLayout swipe;
    private final RecyclerView list;
    private OnPullLoadMoreListener listener;
    /**
     * Pull and push start enabled and hasMore starts true; isRefresh and isLoadMore start false.
     */
    private boolean pullRefreshEnable = true, pushRefreshEnable = true, hasMore = true, isRefresh, isLoadMore;

    public PullLoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public PullLoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipe = new SwipeRefreshLayout(context);
        list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.addOnScrollListener(new RecyclerViewOnScroll(this));
        // Both children fill their parent, so the list takes the whole area of this layout.
        swipe.addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(swipe, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        swipe.setOnRefreshListener(() -> {
            // The flags are set before the listener runs, so its onRefresh sees isRefresh true and
            // hasMore reset to true.
            isRefresh = true;
            hasMore = true;
            if (listener != null) listener.onRefresh();
        });
    }

    public RecyclerView getRecyclerView() {
        return list;
    }

    public void setLinearLayout() {
        list.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public void setStaggeredGridLayout(int spanCount) {
        list.setLayoutManager(new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL));
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        list.setAdapter(adapter);
    }

    public void setOnPullLoadMoreListener(OnPullLoadMoreListener l) {
        listener = l;
    }

    public boolean getPullRefreshEnable() {
        return pullRefreshEnable;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
        // Keeps the stored flag and the swipe gesture in step.
        swipe.setEnabled(enable);
    }

    public void setSwipeRefreshEnable(boolean enable) {
        // Changes only the gesture; getPullRefreshEnable keeps reporting the last value given to
        // setPullRefreshEnable.
        swipe.setEnabled(enable);
    }

    public boolean getPushRefreshEnable() {
        return pushRefreshEnable;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public boolean isLoadMore() {
        return isLoadMore;
    }

    public void setIsLoadMore(boolean loading) {
        isLoadMore = loading;
    }

    public void setHasMore(boolean more) {
        hasMore = more;
    }

    public void setRefreshing(boolean refreshing) {
        // Updates the flag and the spinner together. A pull, by contrast, sets only the flag,
        // because the layout shows its own spinner.
        isRefresh = refreshing;
        swipe.setRefreshing(refreshing);
    }

    public void loadMore() {
        if (listener != null) listener.onLoadMore();
    }

    /** Load-more ended; more items may come. */
    public void finishLoading() {
        isLoadMore = false;
    }

    /** Both the refresh and the load-more ended. */
    public void setPullLoadMoreCompleted() {
        isLoadMore = false;
        // Goes through setRefreshing so the spinner stops along with the flag.
        setRefreshing(false);
    }
}
