/*
 * Creates and binds user rows for the search content list. onCreate inflates the user item layout
 * into a UserItemViewHolder without attaching it to the parent, and both onBind overloads end by
 * handing the item state to the holder's bind.
 */
package com.valrinor.search.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valrinor.hsprofile.model.RecommendUserItemUiState
import com.valrinor.search.databinding.HsSearchItemUserBinding
import com.valrinor.search.view.ContentItemBuild

object UserVHBuilder : ContentItemBuild<UserItemViewHolder, RecommendUserItemUiState> {
    override fun onBind(
        vh: UserItemViewHolder,
        position: Int,
        data: RecommendUserItemUiState?,
        getItems: () -> List<RecommendUserItemUiState?>
    ) {
        vh.bind(data)
    }

    override fun onCreate(parent: ViewGroup): UserItemViewHolder {
        val binding = HsSearchItemUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UserItemViewHolder(binding)
    }

    @JvmName("onBindAny")
    fun onBind(
        viewHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder,
        position: Int,
        newItems: Any?,
        getItems: () -> List<RecommendUserItemUiState?>
    ) {
        // Both arguments are cast without a check: a holder of another type throws
        // ClassCastException, and a null item also fails, because the target type is non-null.
        onBind(viewHolder as UserItemViewHolder, position, newItems as RecommendUserItemUiState, getItems)
    }
}
