/*
 * Hosts a paged list in BasePagingFragment, which gets its view model and adapter from the two
 * overridden properties, and shows custom empty-state text when there is nothing to list.
 * newInstance stores the user id in the arguments before the fragment is attached.
 */
package com.valrinor.hsprofile.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import com.talvario.android.common.savedStateViewModels
import com.allemex.businessimpl.common.mvi.view.BasePagingFragment
import com.allemex.businessimpl.uikit.HSEmptyKit
import com.valrinor.hsprofile.R
import com.valrinor.hsprofile.adapter.ClaimHistoryListPagingAdapter
import com.valrinor.hsprofile.model.ClaimHistoryListViewModel
import com.valrinor.hsprofile.model.ClaimHistoryUIState

class ClaimHistoryListFragment : BasePagingFragment<ClaimHistoryUIState>() {
    companion object {
        fun newInstance(uid: String): ClaimHistoryListFragment {
            return ClaimHistoryListFragment().apply {
                arguments = Bundle().apply {
                    // Android restores fragment arguments when the fragment is recreated, so the
                    // id survives configuration changes.
                    putString("__userId", uid)
                }
            }
        }
    }

    override val viewModel: ClaimHistoryListViewModel by savedStateViewModels()
    override val pagingAdapter: ClaimHistoryListPagingAdapter by lazy { ClaimHistoryListPagingAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null animator turns off item change animations, so refreshed pages do not flash.
        viewBinding.recyclerView.itemAnimator = null
        viewBinding.loadingView.setEmptyUIKit(object : HSEmptyKit() {
            override fun getView(context: Context): View {
                // Builds the base empty view and only replaces its text.
                return super.getView(context).apply {
                    binding.text.setText(R.string.hs_mgm_exchange_history_empty)
                }
            }
        })
    }
}
