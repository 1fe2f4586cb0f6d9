/*
 * Sets up a RecyclerView grid whose columns are evenly spaced. configure turns off padding
 * clipping, applies the outer margins as padding, and adds CommonGridGapDecoration. That
 * decoration turns the column count and gap into per-item offsets: one-sided offsets for the first
 * and last columns, and split offsets for middle columns.
 */
package com.talvario.android.gallery.pick;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridRecyclerViewGapHelper {

    /**
     * 配置RecyclerView Grid 模式等分列间距
     * @param gridView 要配置的GridView
     * @param marginLeft 左边距
     * @param marginTop 上边距
     * @param marginRight 右边距
     * @param marginBottom 下边距
     * @param spanCount 每行个数
     * @param gap 间距
     */
    public static void configure(@NonNull RecyclerView gridView, int marginLeft, int marginTop, int marginRight, int marginBottom, int spanCount, int gap) {
        // With clipping off, items can scroll through the padded margin area instead of being cut
        // at the padding edge.
        gridView.setClipToPadding(false);
        gridView.setPadding(marginLeft, marginTop, marginRight, marginBottom);
        gridView.addItemDecoration(new CommonGridGapDecoration(spanCount, gap));
    }

    public static class CommonGridGapDecoration extends RecyclerView.ItemDecoration {

        public int columnCount;
        public int gapHorizontal;
        public int gapVertical;

        /**
         * @param columnCount per line cell count
         * @param gap 水平和垂直间距
         */
        public CommonGridGapDecoration(int columnCount, int gap) {
            // If columnCount or gap is not positive, both gap fields stay 0 and no offsets are
            // added.
            this.columnCount = columnCount;
            if(this.columnCount <=0 || gap <=0){
                return;
            }
            // Integer math, e.g. gap 30 and 3 columns gives 30*2/6 = 10, so the first column gets
            // right 20, the middle gets 10 on each side, and the last gets left 20. Every item
            // then gives up 20 and both inner gaps are 30.
            gapHorizontal = gap*(this.columnCount-1)/(this.columnCount*2);
            gapVertical = gap;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // Every item gets the full gap below it, which spaces the rows.
            outRect.bottom = gapVertical;
            int remainder = columnCount - 1;
            //第一列
            if (position % columnCount == 0) {
                outRect.right = gapHorizontal * 2;
                //最后一列
            } else if (position % columnCount == remainder) {
                outRect.left = gapHorizontal * 2;
            } else {
                outRect.right = gapHorizontal;
                outRect.left = gapHorizontal;
            }
        }
    }

}
