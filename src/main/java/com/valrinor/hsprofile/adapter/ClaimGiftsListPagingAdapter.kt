/*
 * Shows paged gift configurations as a list of rows, each inflated from ItemClaimGiftBinding and
 * filled by ClaimGiftsListVH. Paging supplies the items, ClaimGiftsInfoDiff decides which rows
 * changed, and the layout style comes from the delegate using the default linear style.
 */
package com.valrinor.hsprofile.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter

import com.valrinor.hsprofile.databinding.ItemClaimGiftBinding
import com.valrinor.hsprofile.model.QueryGiftCfgUIState
import com.talvario.android.common.IMultiLayoutAdapter
import com.talvario.android.common.MultiLayoutAdapterDelegate
import com.talvario.android.common.MultiLayoutStyle

class ClaimGiftsListPagingAdapter : PagingDataAdapter<QueryGiftCfgUIState, ClaimGiftsListVH>(
    ClaimGiftsInfoDiff), IMultiLayoutAdapter by MultiLayoutAdapterDelegate(
    MultiLayoutStyle.LINEAR_DEFAULT
) {

    /**
     * Read at each bind, so set it before rows bind; rows already bound keep the callback they
     * were given.
     */
    var clickCallBack: ((QueryGiftCfgUIState?) -> Unit)? = null

    override fun onBindViewHolder(holder: ClaimGiftsListVH, position: Int) {
        // getItem can return null for a placeholder, which bind accepts.
        holder.bind(getItem(position), clickCallBack)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClaimGiftsListVH {
        val binding = ItemClaimGiftBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ClaimGiftsListVH(binding)
    }
}
