/*
 * Matches old and new search results for the paging list: entries are the same item when both wrap
 * the same data kind with an equal key, and they need no rebind only when the whole models are
 * equal.
 */
package com.valrinor.search.view

import androidx.recyclerview.widget.DiffUtil
import com.valrinor.hscontestapi.model.ContestInfoModel
import com.valrinor.hsdesigncore.state.DesignItemUiState
import com.valrinor.hsprofile.model.RecommendUserItemUiState
import com.valrinor.search.model.ContentModel
import com.valrinor.search.model.HashTagItemUiState
import com.valrinor.search.view.adapter.SearchKeyUiModel

object ContentDiff : DiffUtil.ItemCallback<ContentModel>() {

    /**
     * Designs, users and contests key on id, hashtags on tagId and search keys on name, so a
     * design with id 7 whose title changed stays the same item and is rebound in place.
     */
    override fun areItemsTheSame(oldItem: ContentModel, newItem: ContentModel): Boolean {
        if (newItem.data is DesignItemUiState && oldItem.data is DesignItemUiState) {
            return (newItem.data as DesignItemUiState).id == (oldItem.data as DesignItemUiState).id
        } else if (newItem.data is RecommendUserItemUiState && oldItem.data is RecommendUserItemUiState) {
            return (newItem.data as RecommendUserItemUiState).id == (oldItem.data as RecommendUserItemUiState).id
        } else if (newItem.data is ContestInfoModel && oldItem.data is ContestInfoModel) {
            return (newItem.data as ContestInfoModel).id == (oldItem.data as ContestInfoModel).id
        } else if (newItem.data is HashTagItemUiState && oldItem.data is HashTagItemUiState) {
            return (newItem.data as HashTagItemUiState).tagId == (oldItem.data as HashTagItemUiState).tagId
        } else if (newItem.data is SearchKeyUiModel && oldItem.data is SearchKeyUiModel) {
            return (newItem.data as SearchKeyUiModel).name == (oldItem.data as SearchKeyUiModel).name
        }
        // Mixed or unlisted data kinds fall back to whole-model equality.
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: ContentModel, newItem: ContentModel) = oldItem == newItem

}
