/*
 * Works out each grid cell's margins from its column. The outer left and right margins go on the
 * first and last columns and half the spacing on each inner side, with spacing below every cell
 * and the top margin on the first row. The column comes from a GridLayoutManager's span lookup or
 * from a StaggeredGridLayoutManager cell's layout params; any other layout manager counts as a
 * single column.
 */
package com.valrinor.talvario.helpers.views;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/** Gaps of a grid: the outer left/right margins on the edge columns, spacing between items, top on the first row. */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int left, right, spacing, top;

    public GridSpacingDecoration(int spacing) {
        this(spacing, spacing, spacing, spacing);
    }

    public GridSpacingDecoration(int left, int right, int spacing, int top) {
        this.left = left;
        this.right = right;
        this.spacing = spacing;
        this.top = top;
    }

    @Override
    public void getItemOffsets(Rect out, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views without an adapter position get no offsets.
        if (position == RecyclerView.NO_POSITION) return;
        int spans = 1, column = 0;
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            GridLayoutManager g = (GridLayoutManager) lm;
            spans = g.getSpanCount();
            column = g.getSpanSizeLookup().getSpanIndex(position, spans);
        } else if (lm instanceof StaggeredGridLayoutManager) {
            spans = ((StaggeredGridLayoutManager) lm).getSpanCount();
            column = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        }
        // With 3 spans, spacing 16 and outer margins 24, column 0 gets 24 left and 8 right, column
        // 1 gets 8 and 8, and column 2 gets 8 left and 24 right, so neighbouring halves make a 16
        // gap. With one span, both outer margins apply to every item.
        out.left = column == 0 ? left : spacing / 2;
        out.right = column == spans - 1 ? right : spacing / 2;
        // Positions below the span count form the first row; with 3 spans, positions 0 to 2 get
        // the top margin.
        out.top = position < spans ? top : 0;
        out.bottom = spacing;
    }
}
