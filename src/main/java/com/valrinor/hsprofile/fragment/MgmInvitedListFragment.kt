/*
 * Shows a paged list of invited users for one uid and reports the page size the view model
 * publishes. The uid stored by newInstance becomes a saved-state default for the view model
 * through the factory's arguments. After the view is created, page sizes are collected for the
 * life of the view, cached in onePageSize and forwarded to onePageSizeListener.
 */
package com.valrinor.hsprofile.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.lifecycleScope
import com.allemex.businessimpl.common.mvi.view.BasePagingFragment
import com.valrinor.hsprofile.adapter.MgmUserListPagingAdapter
import com.valrinor.hsprofile.model.MgmInvitedListViewModel
import com.valrinor.hsprofile.model.MgmUserItemUiState
import com.valrinor.hsprofile.widget.MgmListEmptyUIKit
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class MgmInvitedListFragment : BasePagingFragment<MgmUserItemUiState>() {

    private val viewModelDelegate = createViewModelLazy(
        MgmInvitedListViewModel::class,
        { viewModelStore },
        factoryProducer = { SavedStateViewModelFactory(null, this, arguments) }
    )

    /**
     * The adapter is created on first access, not when the fragment is constructed.
     */
    private val pagingAdapterDelegate = lazy {
        MgmUserListPagingAdapter()
    }

    override val viewModel: MgmInvitedListViewModel
        get() = viewModelDelegate.value

    override val pagingAdapter: MgmUserListPagingAdapter
        get() = pagingAdapterDelegate.value

    var onePageSizeListener: ((Int) -> Unit)? = null
    /**
     * Last accepted page size; it stays 0 until the flow emits a non-negative value.
     */
    var onePageSize: Int = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.recyclerView.itemAnimator = null
        viewBinding.loadingView.setEmptyUIKit(MgmListEmptyUIKit())

        // Bound to the view lifecycle, so collection stops when the view is destroyed and starts
        // again on the next onViewCreated.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.onePageSize.collect {
                // negative values are ignored
                if (it >= 0) {
                    onePageSize = it
                    onePageSizeListener?.invoke(it)
                }
            }
        }
    }

    companion object {
        fun newInstance(uid: String): MgmInvitedListFragment {
            return MgmInvitedListFragment().apply {
                arguments = bundleOf("__userId" to uid)
            }
        }
    }
}
