/*
 * Supplies linear design rows for ContentItemBuild by inflating ItemHsLinearDesignBinding into a
 * LinearDesignItemViewHolder and binding each design item along with its sibling list.
 */
package com.valrinor.search.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valrinor.hsdesigncore.adapter.DesignFlowPagingAdapter.LinearDesignItemViewHolder
import com.valrinor.hsdesigncore.databinding.ItemHsLinearDesignBinding
import com.valrinor.hsdesigncore.state.DesignItemUiState
import com.valrinor.search.view.ContentItemBuild

object DesignVHBuilder : ContentItemBuild<LinearDesignItemViewHolder, DesignItemUiState> {
    override fun onCreate(parent: ViewGroup): LinearDesignItemViewHolder {
        // Passing false for attachToRoot leaves attaching the row view to the RecyclerView.
        val binding = ItemHsLinearDesignBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return LinearDesignItemViewHolder(binding)
    }

    override fun onBind(
        vh: LinearDesignItemViewHolder,
        position: Int,
        data: DesignItemUiState?,
        getItems: () -> List<DesignItemUiState?>
    ) {
        // A null item returns before binding. The sibling list drops nulls, so with nulls present
        // it is shorter than the source and position need not index it.
        vh.bind(data ?: return, getItems().filterNotNull())
    }
}
