/*
 * Supplies user rows for pre-search results under ContentItemBuild: onCreate inflates
 * HsPreSearchItemUserBinding into a PreSearchUserItemViewHolder, and onBind passes each item
 * along.
 */
package com.valrinor.search.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valrinor.hsprofile.model.RecommendUserItemUiState
import com.valrinor.search.databinding.HsPreSearchItemUserBinding
import com.valrinor.search.view.ContentItemBuild

object PreSearchUserVHBuilder :
    ContentItemBuild<PreSearchUserItemViewHolder, RecommendUserItemUiState> {
    override fun onCreate(parent: ViewGroup): PreSearchUserItemViewHolder {
        return PreSearchUserItemViewHolder(
            HsPreSearchItemUserBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBind(
        vh: PreSearchUserItemViewHolder,
        position: Int,
        data: RecommendUserItemUiState?,
        getItems: () -> List<RecommendUserItemUiState?>
    ) {
        // Null is passed through, not skipped, so that PreSearchUserItemViewHolder.bind can hide
        // the row.
        vh.bind(data)
    }
}
