package com.talvario.android.common

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing from the item's own adapter (inside a ConcatAdapter too, e.g. with a load-state footer)
 * when it is an IMultiLayoutAdapter, for its current layout type; other adapters get none.
 */
class MultiLayoutItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = (parent.findContainingViewHolder(view)?.bindingAdapter ?: parent.adapter) as? IMultiLayoutAdapter ?: return
        adapter.getItemOffsets(outRect, view, parent, adapter.layoutType)
    }
}
