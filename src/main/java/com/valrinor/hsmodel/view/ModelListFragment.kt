/*
 * Shows a paged list of ModelInfo in a three-column waterfall grid, using a view model held by the
 * parent fragment, so filters changed elsewhere under that parent drive this list. onViewCreated
 * first lets the base class build its views, then adjusts the RecyclerView, wires the empty state
 * to clear every filter and refresh the repository, and binds the loading view to the adapter's
 * load states. Each time a refresh load ends, the nearest IRefreshContainer ancestor is told to
 * stop its refresh indicator.
 */
package com.valrinor.hsmodel.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.allemex.businessimpl.common.mvi.view.BasePagingFragment
import com.allemex.businessimpl.paging.LoadingShowStrategy
import com.allemex.businessimpl.paging.bindToPagingLoadStates
import com.valrinor.hsmodel.model.ModelInfo
import com.valrinor.hsmodel.view.adapter.ModelPagingAdapter
import com.valrinor.hsmodel.viewmodel.ModelListViewModel
import com.talvario.android.common.layoutWaterfall
import com.talvario.android.common.toDp
import com.talvario.base.features.IRefreshContainer
import com.talvario.base.utils.FragmentHelper
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class ModelListFragment : BasePagingFragment<ModelInfo>() {

    /**
     * The store comes from requireParentFragment(), so fragments under the same parent share one
     * instance. Because the lazy runs on first access, reading viewModel outside a parent fragment
     * throws.
     */
    private val viewModelLazy = createViewModelLazy(
        ModelListViewModel::class,
        { requireParentFragment().viewModelStore },
        factoryProducer = { SavedStateViewModelFactory(null, this, arguments) })

    override val viewModel by viewModelLazy
    override val pagingAdapter: PagingDataAdapter<ModelInfo, out RecyclerView.ViewHolder> =
        ModelPagingAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pull-to-refresh is off here, and the parent container owns the refresh gesture, which is
        // why its finishRefresh is called below.
        viewBinding.smartRefreshLayout.setEnableRefresh(false)
        viewBinding.recyclerView.apply {
            itemAnimator = null
            // This only works if the base setup already added a decoration, since RecyclerView
            // throws IndexOutOfBoundsException for index 0 on an empty decoration list.
            removeItemDecorationAt(0)
            layoutWaterfall(3)
            setPadding(16.toDp(), 0, 16.toDp(), 72.toDp())
        }
        // All four filters are cleared before refresh(), so the reload asks for the unfiltered
        // list.
        viewBinding.loadingView.setEmptyListener {
            viewModel.colorFilter.value = null
            viewModel.treeFilter.value = null
            viewModel.childTreeFilter.value = null
            viewModel.brandFilter.value = null
            viewModel.repo.refresh()
        }
        viewBinding.loadingView.setEmptyUIKit(EmptyUIKit())
        viewBinding.loadingView.apply {
            setBackgroundColor(0xfff2f2f2.toInt())
            bindToPagingLoadStates(
                viewLifecycleOwner.lifecycleScope,
                pagingAdapter,
                LoadingShowStrategy.Always
            )
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Emits only when the refresh state changes and drops Loading, so it fires once per
            // finished refresh, with NotLoading or Error. For example, Loading then NotLoading
            // then another NotLoading fires one call.
            pagingAdapter.loadStateFlow
                .distinctUntilChangedBy { it.refresh }
                .filter { it.refresh != LoadState.Loading }
                .collect {
                    // Returns null when no ancestor implements IRefreshContainer, and the safe
                    // call then does nothing.
                    FragmentHelper.findInstanceParent(
                        this@ModelListFragment, IRefreshContainer::class.java
                    )?.finishRefresh()
                }
        }

    }

    /**
     * Jumps directly to the item without animating, for callers holding this fragment.
     */
    fun scrollToPosition(position: Int) {
        viewBinding.recyclerView.scrollToPosition(position)
    }

}
