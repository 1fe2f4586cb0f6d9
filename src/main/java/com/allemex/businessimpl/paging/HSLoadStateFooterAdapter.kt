/*
 * Footer row for a Paging list. It shows a spinner while the next page loads, and an error text
 * whose tap calls retry. When the end of the data is reached in a long enough list, it shows a "no
 * more data" text. displayLoadStateAsItem keeps the footer present in that end state so bind can
 * show the text. onViewAttachedToWindow makes the row span every column of a staggered grid.
 */
package com.allemex.businessimpl.paging

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.allemex.businessimpl.R
import com.allemex.businessimpl.databinding.ItemPagingFooterBinding
import com.talvario.android.common.stringRes
import com.talvario.android.common.toDp
import com.talvario.commonview.CommonWidgetManager
import com.talvario.commonview.interf.ILoadingUIKit

class HSLoadStateFooterAdapter(private val retry: () -> Unit) : LoadStateAdapter<HSLoadStateFooterAdapter.HSLoadStateFooterViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        loadState: LoadState
    ): HSLoadStateFooterViewHolder {
        val binding: ItemPagingFooterBinding = ItemPagingFooterBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return HSLoadStateFooterViewHolder(binding).apply {
            // This listener is set once per holder, yet it tests the adapter's state at the moment
            // of the tap, not the state last bound. Taps in the Loading or NotLoading states do
            // nothing.
            binding.root.setOnClickListener {
                // Check the adapter's current state at click time
                if (this@HSLoadStateFooterAdapter.loadState is LoadState.Error) {
                    retry()
                }
            }
        }
    }

    override fun onBindViewHolder(holder: HSLoadStateFooterViewHolder, loadState: LoadState) {
        holder.bind(loadState)
    }

    class HSLoadStateFooterViewHolder(val binding: ItemPagingFooterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Each holder builds its own loading kit once. Its 40dp square view goes into
         * loadingContainer, and bind only starts or stops it.
         */
        val loadingUIKit: ILoadingUIKit =
            CommonWidgetManager.defaultLoadingKit().apply {
                binding.loadingContainer.addView(getView(binding.root.context,40.toDp(),40.toDp()))
            }

        fun bind(loadState: LoadState) {
            when (loadState) {
                LoadState.Loading -> {
                    loadingUIKit.startLoading()
                    binding.tvFooter.visibility = View.GONE
                }
                is LoadState.NotLoading -> {
                    loadingUIKit.stopLoading()
                    // The end text needs both end-of-pagination and an absolute position of 8 or
                    // more. For example, with 3 items the footer sits at position 3 and stays
                    // blank; with 20 items it sits at 20 and shows the text.
                    if(loadState.endOfPaginationReached && this.absoluteAdapterPosition >= 8) {
                        binding.tvFooter.visibility = View.VISIBLE
                        binding.tvFooter.text = stringRes(R.string.common_global_no_more_data)
                    } else {
                        binding.tvFooter.visibility = View.GONE
                    }
                }
                is LoadState.Error -> {
                    loadingUIKit.stopLoading()
                    binding.tvFooter.visibility = View.VISIBLE
                    binding.tvFooter.text = stringRes(R.string.common_load_more_error)
                }
            }
        }
    }

    /**
     * The base rule shows the footer only for Loading and Error. Adding the end-reached NotLoading
     * state keeps the row in the list so the end text can appear.
     */
    override fun displayLoadStateAsItem(loadState: LoadState): Boolean {
        return super.displayLoadStateAsItem(loadState) ||
                (loadState is LoadState.NotLoading && loadState.endOfPaginationReached)
    }

    override fun onViewAttachedToWindow(holder: HSLoadStateFooterViewHolder) {
        super.onViewAttachedToWindow(holder)
        val lp = holder.itemView.layoutParams
        // Other layout managers' params are left as they are.
        if (lp is StaggeredGridLayoutManager.LayoutParams) {
            lp.isFullSpan = true
        }
    }
}
