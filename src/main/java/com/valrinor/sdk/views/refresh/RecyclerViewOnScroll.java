/*
 * Watches RecyclerView scrolls for a PullLoadMoreRecyclerView. Each onScrolled reads the first and
 * last visible positions from the layout manager, turns swipe refresh on only at the top of the
 * list, and requests the next page once the last item is shown. The loading flag is set before
 * loadMore(), so later scroll events stay quiet until isLoadMore() is false again.
 */
package com.valrinor.sdk.views.refresh;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class RecyclerViewOnScroll extends RecyclerView.OnScrollListener {

    public PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;

    public RecyclerViewOnScroll(PullLoadMoreRecyclerView pullLoadMoreRecyclerView) {
        mPullLoadMoreRecyclerView = pullLoadMoreRecyclerView;
    }


    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The layout manager is used without a null check, so one must be attached. For any
        // manager type not handled below, both positions stay 0, so load-more fires only for a
        // one-item list.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        //item count
        int itemCount = layoutManager.getItemCount();
        // Which item is display in the top position.
        int firstCompletelyVisibleItem = 0;
        //Which item is display in the last position.
        int lastCompletelyVisibleItem = 0;
        // GridLayoutManager is a subclass of LinearLayoutManager, so it would also match the next
        // branch; both branches compute the same values.
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            firstCompletelyVisibleItem = gridLayoutManager.findFirstCompletelyVisibleItemPosition();
            lastCompletelyVisibleItem = gridLayoutManager.findLastCompletelyVisibleItemPosition();
            // -1 means no item is fully on screen, for example one row taller than the viewport.
            // Falling back to the last partly visible position still lets the end of the list be
            // found.
            if (lastCompletelyVisibleItem == -1) {
                lastCompletelyVisibleItem  = gridLayoutManager.findLastVisibleItemPosition();
            }

        } else if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            firstCompletelyVisibleItem = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
            lastCompletelyVisibleItem = linearLayoutManager.findLastCompletelyVisibleItemPosition();

            if (lastCompletelyVisibleItem == -1) {
                lastCompletelyVisibleItem  = linearLayoutManager.findLastVisibleItemPosition();
            }

        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            int[] lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
            //find last item
            staggeredGridLayoutManager.findLastCompletelyVisibleItemPositions(lastPositions);
            lastCompletelyVisibleItem = findMax(lastPositions);
            //find first item
            int[] firstVisibleItemPositions = staggeredGridLayoutManager.findFirstVisibleItemPositions(lastPositions);
            // The first span's first visible position stands for the top; the array filled above by
            // findLastCompletelyVisibleItemPositions is reused and overwritten here, so lastPositions
            // is already consumed.
            firstCompletelyVisibleItem = firstVisibleItemPositions[0];
        }

        //swipe refresh enable
        if (firstCompletelyVisibleItem == 0 || firstCompletelyVisibleItem == -1) {
            // A first position of -1, as for an empty list, also counts as the top. Leaving the
            // top always turns swipe refresh off.
            if (mPullLoadMoreRecyclerView.getPullRefreshEnable()) {
                mPullLoadMoreRecyclerView.setSwipeRefreshEnable(true);
            }
        } else {
            mPullLoadMoreRecyclerView.setSwipeRefreshEnable(false);
        }

        //load next page. (support grid, linear and staggered)
        if (mPullLoadMoreRecyclerView.getPushRefreshEnable() &&
                (!mPullLoadMoreRecyclerView.isRefresh())
                && mPullLoadMoreRecyclerView.isHasMore()
                && (lastCompletelyVisibleItem == itemCount - 1)
                && (!mPullLoadMoreRecyclerView.isLoadMore())
                && (dx > 0 || dy > 0)) {
            // Example: with 20 items this runs when position 19 is shown during a forward scroll.
            // A zero or negative dx and dy, such as scrolling back, never triggers it.
            mPullLoadMoreRecyclerView.setIsLoadMore(true);
            mPullLoadMoreRecyclerView.loadMore();
        }
    }

    /**
     * find the largest position among the staggered manager's spans.
     */
    public final int findMax(int[] lastPositions) {
        // Needs a non-empty array, which a span count of at least 1 gives; for {-1, 4, 2} it
        // returns 4.
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }
}
