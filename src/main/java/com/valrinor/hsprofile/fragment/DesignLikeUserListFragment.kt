/*
 * Hosts a paged user list in BasePagingFragment, passing in the view model and a lazily created
 * adapter, and turns off item animations once the view exists. newInstance puts the design id and
 * source value into the arguments under two fixed keys.
 */
package com.valrinor.hsprofile.fragment

import android.os.Bundle
import android.view.View
import com.talvario.android.common.savedStateViewModels
import com.allemex.businessimpl.common.mvi.view.BasePagingFragment
import com.valrinor.hsprofile.adapter.UserListPagingAdapter
import com.valrinor.hsprofile.model.DesignLikeUserListViewModel
import com.valrinor.hsprofile.model.UserItemUiState

class DesignLikeUserListFragment : BasePagingFragment<UserItemUiState>() {
    override val viewModel: DesignLikeUserListViewModel by savedStateViewModels()

    companion object {
        @JvmStatic
        fun newInstance(designId: String, caseFrom: String): DesignLikeUserListFragment {
            return DesignLikeUserListFragment().apply {
                arguments = Bundle().apply {
                    // Both keys are plain string literals, so any code that reads these arguments
                    // must spell them the same way.
                    putString("__LIKE_LIST_DESIGN_ID", designId)
                    putString("__LIKE_LIST_DESIGN_CASE_FROM", caseFrom)
                }
            }
        }
    }

    /**
     * lazy creates one adapter per fragment instance, on first access.
     */
    override val pagingAdapter: UserListPagingAdapter by lazy { UserListPagingAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.recyclerView.itemAnimator = null
    }
}
