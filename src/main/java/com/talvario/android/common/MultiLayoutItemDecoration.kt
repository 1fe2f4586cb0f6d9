package com.talvario.android.common

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing from the adapter's own IMultiLayoutAdapter for its current layout type; other adapters
 * get none.
 */
class MultiLayoutItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter as? IMultiLayoutAdapter ?: return
        adapter.getItemOffsets(outRect, view, parent, adapter.layoutType)
    }
}
