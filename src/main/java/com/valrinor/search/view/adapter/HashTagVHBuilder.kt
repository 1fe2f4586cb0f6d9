/*
 * Supplies hashtag rows for ContentItemBuild: onCreate inflates HsSearchItemHashtagBinding into a
 * HashTagViewHolder, and onBind forwards non-null items to its bind method.
 */
package com.valrinor.search.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valrinor.search.databinding.HsSearchItemHashtagBinding
import com.valrinor.search.model.HashTagItemUiState
import com.valrinor.search.view.ContentItemBuild

object HashTagVHBuilder : ContentItemBuild<HashTagViewHolder, HashTagItemUiState> {
    override fun onCreate(parent: ViewGroup): HashTagViewHolder {
        val binding = HsSearchItemHashtagBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return HashTagViewHolder(binding)
    }

    override fun onBind(
        vh: HashTagViewHolder,
        position: Int,
        data: HashTagItemUiState?,
        getItems: () -> List<HashTagItemUiState?>
    ) {
        // For a null item the method returns early, so the holder keeps whatever it was last bound
        // with.
        vh.bind(data ?: return)
    }
}
