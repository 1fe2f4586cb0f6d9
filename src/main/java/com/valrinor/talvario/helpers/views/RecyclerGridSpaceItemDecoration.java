/*
 * Supplies item spacing for RecyclerView grids. getItemOffsets chooses the staggered or the plain
 * grid path based on the layout manager, and each path finds the item's column and whether it sits
 * in the first row. Edge columns get the outer left or right margin. Inner sides get half the
 * middle gap, so two neighbours add up to the full gap. First-row items get a top of twice the
 * half gap. mTopVert is shared scratch state and is rewritten on every call.
 */
package com.valrinor.talvario.helpers.views;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class RecyclerGridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    public int mLeft;
    public int mRight;
    public int mMiddleHorz;
    public int mMiddleVert;
    public int mTopVert;

    /**
     * Uses length for both outer margins and twice length for the gaps, so 8 gives left 8, right 8
     * and 8 on each side of every gap.
     */
    public RecyclerGridSpaceItemDecoration(int length) {
        this(length, length, length * 2);
    }

    public RecyclerGridSpaceItemDecoration(int start, int end, int middle) {
        this(start, end, middle, middle);
    }

    /**
     * Gaps are stored halved by a right shift, so odd values round down: 5 becomes 2 per side, a
     * gap of 4.
     */
    public RecyclerGridSpaceItemDecoration(int left, int right, int middleHorz, int middleVert) {
        this.mLeft = left;
        this.mRight = right;
        this.mMiddleHorz = middleHorz >> 1;
        this.mMiddleVert = middleVert >> 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // Any manager that is not staggered goes to the grid path, which casts it to
        // GridLayoutManager.
        if (parent.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            updateRectForStaggeredGridLayout(outRect, view, parent);
        } else {
            updateRectForGridLayout(outRect, view, parent);
        }
    }

    public final void updateRectForStaggeredGridLayout(Rect outRect, View view, RecyclerView parent) {
        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) parent.getLayoutManager();
        int columnCount = layoutManager.getSpanCount();
        int position = parent.getChildLayoutPosition(view);

        if (columnCount == 1) {
            outRect.set(mLeft, mMiddleVert, mRight, mMiddleVert);
            return;
        }

        // Positions below the span count form the first row; with 3 columns that is positions 0 to
        // 2.
        if (position <= columnCount - 1) {
            mTopVert = mMiddleVert << 1;
        } else {
            mTopVert = 0;
        }

        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        // Staggered items take their column from the span index in their layout params, not from
        // the adapter position.
        int spanIndex = layoutParams.getSpanIndex()%columnCount;

        if (spanIndex == 0) {
            outRect.set(mLeft, mTopVert != 0 ? mTopVert : mMiddleVert, mMiddleHorz, mMiddleVert);
        } else if (spanIndex == columnCount - 1) {
            outRect.set(mMiddleHorz, mTopVert != 0 ? mTopVert : mMiddleVert, mRight, mMiddleVert);
        } else {
            outRect.set(mMiddleHorz, mTopVert != 0 ? mTopVert : mMiddleVert, mMiddleHorz, mMiddleVert);
        }
    }

    public final void updateRectForGridLayout(Rect outRect, View view, RecyclerView parent) {
        int position = parent.getChildLayoutPosition(view);
        int columnCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();

        // Unlike the staggered path, this runs before the single-column check, so a lone column
        // still gives its first item the larger top.
        if (position <= columnCount - 1) {
            mTopVert = mMiddleVert << 1;
        } else {
            mTopVert = 0;
        }

        if (columnCount == 1) {
            outRect.set(mLeft, mTopVert != 0 ? mTopVert : mMiddleVert, mRight, mMiddleVert);
            return;
        }

        // The column comes from position modulo span count: position 7 in 3 columns is column 1,
        // an inner column with half gaps on both sides.
        int spanIndex = position%columnCount;

        if (spanIndex == 0) {
            outRect.set(mLeft, mTopVert != 0 ? mTopVert : mMiddleVert, mMiddleHorz, mMiddleVert);
        } else if (spanIndex == columnCount - 1) {
            outRect.set(mMiddleHorz, mTopVert != 0 ? mTopVert : mMiddleVert, mRight, mMiddleVert);
        } else {
            outRect.set(mMiddleHorz, mTopVert != 0 ? mTopVert : mMiddleVert, mMiddleHorz, mMiddleVert);
        }
    }
}
