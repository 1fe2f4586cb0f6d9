/*
 * Calls the handler with the adapter's item count when the list comes to rest and cannot scroll
 * any further down. attach and bindScroll are both needed, because the listener that bindScroll
 * adds acts only for the RecyclerView given to attach.
 */
package com.valrinor.talvario.emptyroom.view;

import androidx.recyclerview.widget.RecyclerView;

import com.valrinor.talvario.helpers.views.ILoadMoreHandler;

/** Asks its handler for more when the list it is bound to is scrolled to its end. */
public class LoadMoreHelper {
    private final ILoadMoreHandler handler;
    private RecyclerView list;

    public LoadMoreHelper(ILoadMoreHandler handler) {
        this.handler = handler;
    }

    public void attach(RecyclerView recyclerView) {
        list = recyclerView;
    }

    public void bindScroll(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView r, int state) {
                // Checked only when scrolling settles, so each stop at the bottom fires once
                // rather than on every scroll frame.
                if (r == list && state == RecyclerView.SCROLL_STATE_IDLE && !r.canScrollVertically(1) && r.getAdapter() != null)
                    handler.loadMoreData(r.getAdapter().getItemCount());
            }
        });
    }
}
