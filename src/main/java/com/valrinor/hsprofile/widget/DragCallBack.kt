/*
 * ItemTouchHelper callback that drags favourites in any of four directions, swapping items in the
 * shared list and reporting each move to the adapter. Long press is off, so a drag begins only
 * when the helper's startDrag is called, and swiping does nothing.
 */
package com.valrinor.hsprofile.widget

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.valrinor.hsprofile.adapter.DragAdapter
import com.valrinor.hsprofile.model.AppFavoritesData
import java.util.Collections

/** Drag to reorder the favourites: the order is kept in [data] and the list moves with the finger. */
class DragCallBack(private val adapter: DragAdapter, val data: ArrayList<AppFavoritesData>) : ItemTouchHelper.Callback() {
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0)

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val from = viewHolder.bindingAdapterPosition
        val to = target.bindingAdapterPosition
        // Returns false, leaving the list unchanged, when either holder has no position or the
        // target is the adapter's fixedPosition.
        if (from < 0 || to < 0 || to == adapter.fixedPosition) return false
        Collections.swap(data, from, to)
        adapter.notifyItemMoved(from, to)
        // When the two slots are more than one apart, a second move is reported; for example, from
        // 1 to 4 reports 1→4 and then 3→1.
        if (to - from > 1) adapter.notifyItemMoved(to - 1, from) else if (from - to > 1) adapter.notifyItemMoved(to + 1, from)
        return true
    }

    override fun isLongPressDragEnabled() = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
}
