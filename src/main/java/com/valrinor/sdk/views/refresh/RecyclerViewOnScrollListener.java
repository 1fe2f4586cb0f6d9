/*
 * Asks a LoadMoreRecyclerView for its next page when a forward scroll reveals the last item. The
 * last position is read according to the layout manager type. The view's isLoadMore flag is raised
 * before loadMore(), so repeated scroll events do not start a second load.
 */
package com.valrinor.sdk.views.refresh;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class RecyclerViewOnScrollListener extends RecyclerView.OnScrollListener {

    public LoadMoreRecyclerView mLoadMoreRecyclerView;

    public RecyclerViewOnScrollListener(LoadMoreRecyclerView loadMoreRecyclerView) {
        mLoadMoreRecyclerView = loadMoreRecyclerView;
    }


    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // getItemCount() is called without a null check, so a layout manager must be attached.
        // Manager types not handled below leave the last position at 0.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        //item count
        int itemCount = layoutManager.getItemCount();
        // Which item is display in the top position.
        int firstCompletelyVisibleItem = 0;
        //Which item is display in the last position.
        int lastCompletelyVisibleItem = 0;
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            firstCompletelyVisibleItem = gridLayoutManager.findFirstCompletelyVisibleItemPosition();
            lastCompletelyVisibleItem = gridLayoutManager.findLastCompletelyVisibleItemPosition();
            // On -1, when no item fits fully on screen, the last partly visible item is used so
            // the end of the list can still be detected.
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
            // For a staggered grid the end of the list is the highest per-span position; for
            // example, spans ending at 7 and 9 give 9.
            lastCompletelyVisibleItem = findMax(lastPositions);
            //find first item
            int[] firstVisibleItemPositions = staggeredGridLayoutManager.findFirstVisibleItemPositions(lastPositions);
            firstCompletelyVisibleItem = firstVisibleItemPositions[0];
        }
        //load next page. (support grid, linear and staggered)
        if (mLoadMoreRecyclerView.getPushRefreshEnable() && mLoadMoreRecyclerView.isHasMore() && (lastCompletelyVisibleItem == itemCount - 1) && (!mLoadMoreRecyclerView.isLoadMore()) && (dx > 0 || dy > 0)) {
            // Reached only when every guard holds: pushing is enabled, more data is available,
            // nothing is already loading, the last position equals itemCount - 1, and dx or dy is
            // positive.
            mLoadMoreRecyclerView.setIsLoadMore(true);
            mLoadMoreRecyclerView.loadMore();
        }
    }

    /**
     * find the largest position among the staggered manager's spans.
     */
    public final int findMax(int[] lastPositions) {
        // The array must be non-empty; for {3, -1, 5} the result is 5.
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }
}
