/*
 * Builds contest rows for ContentItemBuild: onCreate wraps the parent in a ContestViewHolder, and
 * onBind hands it the item.
 */
package com.valrinor.search.view.adapter

import android.view.ViewGroup
import com.valrinor.hscontestapi.model.ContestInfoModel
import com.valrinor.hsdesign.mvi.view.adapter.ContestViewHolder
import com.valrinor.search.view.ContentItemBuild

object ContestVHBuilder : ContentItemBuild<ContestViewHolder, ContestInfoModel> {
    override fun onCreate(parent: ViewGroup): ContestViewHolder {
        return ContestViewHolder(parent, null, null)
    }

    override fun onBind(
        vh: ContestViewHolder,
        position: Int,
        data: ContestInfoModel?,
        getItems: () -> List<ContestInfoModel?>
    ) {
        // The item goes through even when null, and position and getItems are never read.
        vh.setData(data = data)
    }
}
