/*
 * A paged list of claimable gifts of one type, given to newInstance and stored as the
 * CLAIM_GIFTS_TYPE argument. Taps are not handled here but posted on the bus as a
 * ClaimChangeEvent.
 */
package com.valrinor.hsprofile.fragment

import android.os.Bundle
import com.allemex.businessimpl.common.bus.HSBus
import com.allemex.businessimpl.common.mvi.view.BasePagingFragment
import com.valrinor.hsprofile.adapter.ClaimGiftsListPagingAdapter
import com.valrinor.hsprofile.event.ClaimChangeEvent
import com.valrinor.hsprofile.model.ClaimGiftsListViewModel
import com.valrinor.hsprofile.model.QueryGiftCfgUIState
import com.talvario.android.common.savedStateViewModels

class ClaimGiftsListFragment : BasePagingFragment<QueryGiftCfgUIState>() {
    companion object {
        fun newInstance(type: String) = ClaimGiftsListFragment().apply { arguments = Bundle().apply { putString("CLAIM_GIFTS_TYPE", type) } }
    }

    override val viewModel: ClaimGiftsListViewModel by savedStateViewModels()
    // A confirmed claim goes on the bus to the collection's view model, which sends the exchange.
    override val pagingAdapter: ClaimGiftsListPagingAdapter by lazy {
        // A null item is dropped and posts nothing.
        ClaimGiftsListPagingAdapter().apply { clickCallBack = { item -> item?.let { HSBus.post(ClaimChangeEvent(it)) } } }
    }

    /**
     * Reloads the paged data from its start, so a caller can show claims that changed.
     */
    fun refresh() = pagingAdapter.refresh()
}
