/*
 * Supplies plain text search-key rows for ContentItemBuild: onCreate inflates
 * HsSearchItemTextBinding into a SearchKeyViewHolder, and onBind forwards each non-null
 * SearchKeyUiModel.
 */
package com.valrinor.search.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valrinor.search.databinding.HsSearchItemTextBinding
import com.valrinor.search.view.ContentItemBuild

object SearchKeyVH : ContentItemBuild<SearchKeyViewHolder, SearchKeyUiModel> {
    override fun onCreate(parent: ViewGroup): SearchKeyViewHolder {
        return SearchKeyViewHolder(HsSearchItemTextBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun onBind(
        vh: SearchKeyViewHolder,
        position: Int,
        data: SearchKeyUiModel?,
        getItems: () -> List<SearchKeyUiModel?>
    ) {
        // For a null item the method returns early, so the holder is not rebound.
        vh.bind(data ?: return)
    }
}
