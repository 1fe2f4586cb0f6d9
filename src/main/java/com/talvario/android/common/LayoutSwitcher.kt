/*
 * Switches a RecyclerView between a linear layout and a vertical staggered grid. Each switch first
 * adds one MultiLayoutItemDecoration only if none is attached, so calling either function
 * repeatedly never stacks decorations.
 */
package com.talvario.android.common

import android.annotation.SuppressLint

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

fun RecyclerView.layoutLinear(
    @RecyclerView.Orientation orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false,
    canScrollVerticallyForce: Boolean = true
) {
    var resetItemDecoration = true
    for (i in 0 until itemDecorationCount) {
        if (getItemDecorationAt(i) is MultiLayoutItemDecoration) {
            resetItemDecoration = false
            break
        }
    }
    if (resetItemDecoration) {
        addItemDecoration(MultiLayoutItemDecoration())
    }
    // canScrollVerticallyForce replaces the manager's own answer, so false blocks vertical
    // scrolling even in a vertical list, and true reports vertical scrolling even for a horizontal
    // one.
    layoutManager = object : LinearLayoutManager(context, orientation, reverseLayout) {
        override fun canScrollVertically(): Boolean {
            return canScrollVerticallyForce
        }
    }
}

@SuppressLint("WrongConstant")
fun RecyclerView.layoutWaterfall(spanCount: Int = 2) {
    var resetItemDecoration = true
    for (i in 0 until itemDecorationCount) {
        if (getItemDecorationAt(i) is MultiLayoutItemDecoration) {
            resetItemDecoration = false
            break
        }
    }
    if (resetItemDecoration) {
        addItemDecoration(MultiLayoutItemDecoration())
    }
    // Each call installs a new staggered manager with spanCount columns, replacing the current
    // manager.
    layoutManager = StaggeredGridLayoutManager(spanCount, RecyclerView.VERTICAL)
}
