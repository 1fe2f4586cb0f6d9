/*
 * The constructors pass straight to LinearLayoutManager, so only smooth scrolling changes: it uses
 * a LinearSmoothScroller whose distance-to-fit centers the target view in the list instead of
 * snapping it to an edge.
 */
package com.talvario.layoutmanager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/** A LinearLayoutManager whose smooth scroll brings the target item to the middle of the list. */
public class DesignerLinearLayoutManager extends LinearLayoutManager {

    public DesignerLinearLayoutManager(Context context) {
        super(context);
    }

    public DesignerLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public DesignerLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                // Returns the box center minus the view center and ignores snapPreference; e.g. a
                // box of 0..1000 and a view of 100..300 give 500 - 200 = 300, which moves the view
                // 300 pixels toward the end.
                return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
            }
        };
        // The target position is set before the scroller is handed to startSmoothScroll.
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
