package com.valrinor.talvario.helpers.views;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Gives every grid cell the left/right margins and the space below it (and above the first row). */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int left, right, spacing, top;

    public GridSpacingItemDecoration(int left, int right, int spacing, int top) {
        this.left = left;
        this.right = right;
        this.spacing = spacing;
        this.top = top;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = left;
        outRect.right = right;
        outRect.bottom = spacing;
        outRect.top = parent.getChildAdapterPosition(view) == 0 ? top : 0;
    }
}
