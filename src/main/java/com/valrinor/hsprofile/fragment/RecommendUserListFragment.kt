/*
 * Shows recommended users in a paged list. The base paging fragment connects the lazily created
 * adapter to a view model obtained through savedStateViewModels, and this class only turns off
 * pull-to-refresh and item animations.
 */
package com.valrinor.hsprofile.fragment

import android.os.Bundle
import android.view.View
import com.talvario.android.common.savedStateViewModels
import com.allemex.businessimpl.common.mvi.view.BasePagingFragment
import com.valrinor.hsprofile.adapter.RecommendUserListPagingAdapter
import com.valrinor.hsprofile.model.RecommendUserItemUiState
import com.valrinor.hsprofile.model.RecommendUserListViewModel

class RecommendUserListFragment : BasePagingFragment<RecommendUserItemUiState>() {
    override val pagingAdapter: RecommendUserListPagingAdapter by lazy {
        RecommendUserListPagingAdapter()
    }

    override val viewModel: RecommendUserListViewModel by savedStateViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.smartRefreshLayout.setEnableRefresh(false)
        // With no item animator, items that change are redrawn without the default change
        // animation.
        viewBinding.recyclerView.itemAnimator = null
    }
}
