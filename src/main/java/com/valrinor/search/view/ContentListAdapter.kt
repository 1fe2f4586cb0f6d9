/*
 * Paging adapter for search results that uses each item's type code to pick a builder from
 * CONTENT_VIEW_HOLDER_MAP, which both creates and binds the holder, while ContentDiff decides
 * which rows change.
 */
package com.valrinor.search.view

import android.graphics.Rect
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valrinor.search.model.ContentModel
import com.talvario.android.common.IMultiLayoutAdapter
import com.talvario.android.common.MultiLayoutAdapterDelegate
import com.talvario.android.common.MultiLayoutStyle
import com.talvario.android.common.toDp

class ContentListAdapter(val vGap: Int = 24.toDp()) : PagingDataAdapter<ContentModel, RecyclerView.ViewHolder>(ContentDiff),
    IMultiLayoutAdapter by MultiLayoutAdapterDelegate(
        MultiLayoutStyle.LinearStyle(
            padding = Rect(20.toDp(), 10.toDp(), 20.toDp(), 24.toDp()),
            hGap = vGap
        )
    ) {
    override fun getItemViewType(position: Int): Int {
        // An unloaded position gives a null item and type 0.
        return getItem(position)?.type ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every reported type needs a map entry, or the !! throws.
        return CONTENT_VIEW_HOLDER_MAP.get(viewType)?.onCreate(parent)!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        CONTENT_VIEW_HOLDER_MAP.get(this.getItemViewType(position)) ?.bind(
            holder, position, getItem(position)?.data
        ){
            // This list is built only when the builder asks for it, from the items loaded at that
            // moment.
            this.snapshot().items.map {
                it.data
            }
        }
    }
}
