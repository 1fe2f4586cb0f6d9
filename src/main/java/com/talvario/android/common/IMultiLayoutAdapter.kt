/*
 * Contract for adapters that choose item offsets by layout type; MultiLayoutAdapterDelegate
 * implements it.
 */
package com.talvario.android.common

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

interface IMultiLayoutAdapter {
    val layoutType: MultiLayoutType
    fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, layoutType: MultiLayoutType)
}
