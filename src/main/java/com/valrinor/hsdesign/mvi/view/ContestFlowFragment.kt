/*
 * Shows a contest tab's design items as a paged list that can switch between linear and waterfall
 * layouts. newInstance stores the tab state in the fragment arguments. Those arguments seed the
 * saved-state factory, which makes them the view model's default saved state. After the view is
 * created, the fragment reloads the list whenever a ContributeSuccessEvent appears on the shared
 * bus, and it turns pull-to-refresh off.
 */
package com.valrinor.hsdesign.mvi.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.lifecycleScope
import com.allemex.businessimpl.common.bus.HSBus
import com.allemex.businessimpl.common.mvi.view.BasePagingFragment
import com.valrinor.hsdesign.model.ContributeSuccessEvent
import com.valrinor.hsdesign.mvi.view.state.ContestTabItemUiState
import com.valrinor.hsdesign.mvi.view.viewmodel.ContestFlowViewModel
import com.valrinor.hsdesigncore.adapter.DesignFlowPagingAdapter
import com.valrinor.hsdesigncore.state.DesignItemUiState
import com.talvario.android.common.MultiLayoutType
import com.talvario.android.common.fitPad
import com.talvario.android.common.layoutLinear
import com.talvario.android.common.layoutWaterfall
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

class ContestFlowFragment : BasePagingFragment<DesignItemUiState>() {

    companion object {
        /**
         * The hex literal is above Int.MAX_VALUE, so it is a Long; toInt keeps the same 32 bits as
         * a packed ARGB color int.
         */
        private const val BACKGROUND_COLOR = 0xFFF2F2F2.toInt()

        fun newInstance(contestTabItemUiState: ContestTabItemUiState) =
            ContestFlowFragment().apply {
                arguments = Bundle().apply {
                    // This key is how the tab state reaches the view model, through the factory's
                    // default arguments.
                    putSerializable("contestTabUiState", contestTabItemUiState)
                }
            }
    }

    // View model created through a saved-state factory seeded with the fragment arguments.
    override val viewModel by createViewModelLazy(
        ContestFlowViewModel::class,
        { this.viewModelStore },
        factoryProducer = { SavedStateViewModelFactory(null, this, arguments) }
    )

    override val pagingAdapter by lazy {
        DesignFlowPagingAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            // This collection runs in lifecycleScope, so it lasts until the fragment is destroyed,
            // not just its view.
            HSBus.busImpl.bus.filterIsInstance<ContributeSuccessEvent>().collect {
                pagingAdapter.refresh()
            }
        }

        viewBinding.smartRefreshLayout.setEnableRefresh(false) // close refresh.
        viewBinding.recyclerView.itemAnimator = null
        viewBinding.recyclerView.fitPad()
        viewBinding.loadingView.setBackgroundColor(BACKGROUND_COLOR)
    }

    fun switchLayout(layoutType: MultiLayoutType) {
        // Waits until the fragment is at least started, so an early call does not touch
        // viewBinding before the view exists.
        lifecycleScope.launchWhenStarted {
            pagingAdapter.layoutType = layoutType
            // Any other layout type only changes the adapter's type and keeps the current layout
            // manager.
            when (layoutType) {
                MultiLayoutType.Linear -> viewBinding.recyclerView.layoutLinear()
                MultiLayoutType.WaterFall -> viewBinding.recyclerView.layoutWaterfall()
                else -> {}
            }
        }
    }
}
