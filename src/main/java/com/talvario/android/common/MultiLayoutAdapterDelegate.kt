/*
 * Computes RecyclerView item offsets from a linear or a waterfall style, switching on the
 * layoutType argument rather than on the stored property. A null style for the chosen type, or a
 * view with no containing ViewHolder, leaves outRect untouched. Offsets depend on the binding
 * adapter position, and sides that are not set keep whatever outRect already held.
 */
package com.talvario.android.common

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class MultiLayoutAdapterDelegate(
    val linearLayoutStyle: MultiLayoutStyle.LinearStyle? = MultiLayoutStyle.LINEAR_DEFAULT,
    val waterfallLayoutStyle: MultiLayoutStyle.WaterfallStyle? = MultiLayoutStyle.WATERFALL_DEFAULT,
    defaultLayoutType: MultiLayoutType = MultiLayoutType.Linear
) : IMultiLayoutAdapter {
    /**
     * Starts as defaultLayoutType and can be reassigned; getItemOffsets itself never reads it.
     */
    override var layoutType: MultiLayoutType = defaultLayoutType

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        layoutType: MultiLayoutType
    ) {
        if (layoutType == MultiLayoutType.Linear) {
            if (linearLayoutStyle == null) return
            parent.findContainingViewHolder(view)?.bindingAdapterPosition?.also { position ->
                outRect.apply {
                    left = linearLayoutStyle.padding.left
                    right = linearLayoutStyle.padding.right
                    // 第一个Item
                    if (position == 0) {
                        top = linearLayoutStyle.padding.top
                    }
                    // Every linear item, the last included, gets hGap as its bottom offset.
                    bottom = linearLayoutStyle.hGap
                }
            }
        } else if (layoutType == MultiLayoutType.WaterFall) {
            if (waterfallLayoutStyle == null) return
            parent.findContainingViewHolder(view)?.bindingAdapterPosition?.also { position ->
                // 第一行
                outRect.apply {
                    // Only positions below spanCount get top padding; with spanCount 2, these are
                    // positions 0 and 1.
                    if (position < waterfallLayoutStyle.spanCount) {
                        top = waterfallLayoutStyle.padding.top
                    }
                    // Column is taken as position % spanCount. With spanCount 3 and hGap 20,
                    // position 3 gets left padding and right 10, position 4 gets 10 on each side,
                    // and position 5 gets left 10 and right padding.
                    val remainder = position % (waterfallLayoutStyle.spanCount)
                    // With spanCount 1 the remainder is always 0, so this branch wins and the
                    // right side gets hGap / 2 rather than padding.right.
                    if (remainder == 0) {
                        left = waterfallLayoutStyle.padding.left
                        right = waterfallLayoutStyle.hGap / 2
                    } else if (remainder == waterfallLayoutStyle.spanCount - 1) {
                        right = waterfallLayoutStyle.padding.right
                        left = waterfallLayoutStyle.hGap / 2
                    } else {
                        right = waterfallLayoutStyle.hGap / 2
                        left = waterfallLayoutStyle.hGap / 2
                    }
                    bottom = waterfallLayoutStyle.vGap
                }
            }
        }
    }
}
