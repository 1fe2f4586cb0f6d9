/*
 * A vertical staggered grid, two columns by default. It posts LoadMoreEvent(true) on the default
 * EventBus whenever a downward scroll leaves it unable to scroll further down.
 */
package com.valrinor.sdk.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.valrinor.common.event.LoadMoreEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * A staggered grid of designs; reaching its end posts LoadMoreEvent for the next page.
 */
public class GridRecyclerView extends RecyclerView {

    public GridRecyclerView(Context context) {
        this(context, null);
    }

    public GridRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setStaggeredGridLayout(2);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // dy > 0 ignores upward scrolls and the zero-movement calls made after layout. A
                // false canScrollVertically(1) means the bottom edge has been reached.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) EventBus.getDefault().post(new LoadMoreEvent(true));
            }
        });
    }

    public void setStaggeredGridLayout(int spanCount) {
        // Replaces the current layout manager; a span count below 1 is raised to 1.
        setLayoutManager(new StaggeredGridLayoutManager(Math.max(1, spanCount), StaggeredGridLayoutManager.VERTICAL));
    }
}
