/*
 * Supplies contest rows for pre-search results under ContentItemBuild: onCreate inflates
 * HsSearchItemContestBinding into a PreSearchContestViewHolder, and onBind forwards each non-null
 * item.
 */
package com.valrinor.search.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valrinor.hscontestapi.model.ContestInfoModel
import com.valrinor.search.databinding.HsSearchItemContestBinding
import com.valrinor.search.view.ContentItemBuild

object PreSearchContestVHBuilder :
    ContentItemBuild<PreSearchContestViewHolder, ContestInfoModel> {
    override fun onCreate(parent: ViewGroup): PreSearchContestViewHolder {
        val binding = HsSearchItemContestBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return PreSearchContestViewHolder(binding)
    }

    override fun onBind(
        vh: PreSearchContestViewHolder,
        position: Int,
        data: ContestInfoModel?,
        getItems: () -> List<ContestInfoModel?>
    ) {
        // For a null item the method returns early and the holder's previous content is left
        // unchanged.
        vh.bind(data ?: return)
    }
}
