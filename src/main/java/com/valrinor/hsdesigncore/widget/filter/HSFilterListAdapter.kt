/*
 * Shows a list of filter clusters, each row holding the cluster's name above a nested flex-box
 * list of its items. ListAdapter diffs each submitted cluster list with FilterClusterDiff,
 * matching rows by id and rebinding a row when its old and new states are not equal. Each view
 * holder owns its own HSFilterItemsAdapter and passes it the cluster's items on every bind. Item
 * offsets for the host RecyclerView are forwarded to a MultiLayoutAdapterDelegate set up with a
 * linear style.
 */
package com.valrinor.hsdesigncore.widget.filter

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.valrinor.hsdesigncore.databinding.HsItemFilterClusterBinding
import com.talvario.android.common.IMultiLayoutAdapter
import com.talvario.android.common.MultiLayoutAdapterDelegate
import com.talvario.android.common.MultiLayoutStyle
import com.talvario.android.common.MultiLayoutType
import com.talvario.android.common.toDp
import com.talvario.layoutmanager.DesignerFlexBoxLayoutManager

class HSFilterListAdapter :
    ListAdapter<HSFilterClusterUiState, HSFilterListAdapter.HSFilterListViewHolder>(
        FilterClusterDiff
    ),
    IMultiLayoutAdapter {
    /**
     * The Rect puts 22dp on the left and right and nothing on top or bottom, and the linear style
     * also receives 40dp as its second argument.
     */
    private val delegate: MultiLayoutAdapterDelegate = MultiLayoutAdapterDelegate(
        MultiLayoutStyle.LinearStyle(
            Rect(22.toDp(), 0, 22.toDp(), 0),
            40.toDp()
        )
    )

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HSFilterListViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = HsItemFilterClusterBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return HSFilterListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HSFilterListViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class HSFilterListViewHolder(val binding: HsItemFilterClusterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The nested adapter is created once per holder and reused for whichever cluster the
         * holder is bound to.
         */
        val adapter = HSFilterItemsAdapter()

        init {
            binding.rvFilterClusterItems.apply {
                layoutManager = DesignerFlexBoxLayoutManager(itemView.context)
                adapter = this@HSFilterListViewHolder.adapter

                // With no item animator, changes in the nested list are applied without animation
                // when a new item list is submitted.
                itemAnimator = null
            }
        }

        fun bind(cluster: HSFilterClusterUiState) {
            binding.tvFilterClusterName.text = cluster.name
            // submitList diffs against the items this holder last showed, which after recycling
            // may belong to a different cluster.
            adapter.submitList(cluster.items)
        }
    }

    object FilterClusterDiff : DiffUtil.ItemCallback<HSFilterClusterUiState>() {
        override fun areItemsTheSame(
            oldItem: HSFilterClusterUiState,
            newItem: HSFilterClusterUiState
        ): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: HSFilterClusterUiState,
            newItem: HSFilterClusterUiState
        ): Boolean = oldItem == newItem
    }

    /**
     * Offsets come entirely from the delegate, so spacing changes belong in the style passed to
     * it.
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        layoutType: MultiLayoutType
    ) {
        delegate.getItemOffsets(outRect, view, parent, layoutType)
    }

    override val layoutType: MultiLayoutType get() = delegate.layoutType
}
