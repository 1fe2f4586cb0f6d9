/*
 * Shows one tag-detail tab as a paged list of design items, building its view model from the
 * fragment arguments so the tab state stored by newInstance reaches it through the saved state
 * handle. This subclass turns off pull-to-refresh, and switchLayout keeps the adapter's layout
 * type and the recycler's layout manager in step.
 */
package com.valrinor.hscommunity.mvi.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.lifecycleScope
import com.allemex.businessimpl.common.mvi.view.BasePagingFragment
import com.valrinor.hscommunity.mvi.view.state.TagDetailTabItemUiState
import com.valrinor.hsdesigncore.adapter.DesignFlowPagingAdapter
import com.valrinor.hsdesigncore.state.DesignItemUiState
import com.talvario.android.common.MultiLayoutType
import com.talvario.android.common.fitPad
import com.talvario.android.common.layoutLinear
import com.talvario.android.common.layoutWaterfall

class TagDetailSubFlowFragment : BasePagingFragment<DesignItemUiState>() {

    // View model backed by the fragment's own store, seeded with the fragment arguments
    override val viewModel: TagDetailSubFlowViewModel by createViewModelLazy(
        TagDetailSubFlowViewModel::class,
        { viewModelStore },
        factoryProducer = { SavedStateViewModelFactory(null, this, arguments) }
    )

    override val pagingAdapter: DesignFlowPagingAdapter by lazy { DesignFlowPagingAdapter() }

    companion object {
        @JvmStatic
        fun newInstance(tagDetailTabItemUiState: TagDetailTabItemUiState): TagDetailSubFlowFragment =
            TagDetailSubFlowFragment().apply {
                arguments = Bundle().apply {
                    // SavedStateViewModelFactory passes this bundle to the view model as default
                    // saved-state values, so the tab state is readable there under this key.
                    putSerializable("tagDetailTabUiState", tagDetailTabItemUiState)
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.smartRefreshLayout.setEnableRefresh(false)
        viewBinding.recyclerView.also { recyclerView ->
            recyclerView.itemAnimator = null
            recyclerView.fitPad()
        }
        viewBinding.loadingView.setBackgroundColor(0xFFF2F2F2.toInt())
    }

    fun switchLayout(layoutType: MultiLayoutType) {
        // Waits until the fragment is at least started, so the view binding exists before the
        // recycler is touched.
        lifecycleScope.launchWhenStarted {
            pagingAdapter.layoutType = layoutType
            // Types other than Linear and WaterFall change only the adapter's type and keep the
            // current layout manager.
            when (layoutType) {
                MultiLayoutType.Linear -> viewBinding.recyclerView.layoutLinear()
                MultiLayoutType.WaterFall -> viewBinding.recyclerView.layoutWaterfall()
                else -> {
                }
            }
        }
    }
}
