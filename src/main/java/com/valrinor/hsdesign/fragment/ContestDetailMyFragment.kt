/*
 * Shows a paging list of design items for the user's own contest entries. `newInstance` stores a
 * `ContestTabItemUiState` in the arguments, and `DesignFlowPagingAdapter` renders the items. Once
 * the view exists, a collector on the shared `HSBus` reloads the list whenever a
 * `ContributeSuccessEvent` arrives. The fragment also turns off pull-to-refresh and sets its own
 * empty-state hint.
 */
package com.valrinor.hsdesign.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import com.talvario.android.common.savedStateViewModels
import androidx.lifecycle.lifecycleScope
import com.allemex.businessimpl.common.bus.HSBus
import com.allemex.businessimpl.common.mvi.view.BasePagingFragment
import com.allemex.businessimpl.uikit.HSEmptyKit
import com.valrinor.hsdesign.R
import com.valrinor.hsdesign.model.ContributeSuccessEvent
import com.valrinor.hsdesign.mvi.view.state.ContestTabItemUiState
import com.valrinor.hsdesign.mvi.view.viewmodel.ContestDetailMyViewModel
import com.valrinor.hsdesigncore.adapter.DesignFlowPagingAdapter
import com.valrinor.hsdesigncore.state.DesignItemUiState
import com.talvario.android.common.fitPad
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ContestDetailMyFragment : BasePagingFragment<DesignItemUiState>() {

    override val viewModel: ContestDetailMyViewModel by savedStateViewModels()

    override val pagingAdapter: DesignFlowPagingAdapter by lazy {
        DesignFlowPagingAdapter()
    }

    companion object {
        @JvmStatic
        fun newInstance(contestTabItemUiState : ContestTabItemUiState) : ContestDetailMyFragment {
            val fragment = ContestDetailMyFragment()
            fragment.arguments = Bundle().apply {
                // Only this key string links the argument to whatever reads it, so renaming it
                // here alone would drop the state.
                putSerializable("contestTabUiState",contestTabItemUiState)
            }
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The collector is launched in the fragment's `lifecycleScope`, so it keeps running until
        // that scope is cancelled.
        lifecycleScope.launch {
            HSBus.busImpl.bus.collect {
                // Other bus events are ignored, and only a successful contribution triggers a
                // reload of the paged data.
                if (it is ContributeSuccessEvent) {
                    pagingAdapter.refresh()
                }
            }
        }

        // With pull-to-refresh off, the bus event is the only trigger for a reload in this
        // fragment.
        viewBinding.smartRefreshLayout.setEnableRefresh(false)
        viewBinding.recyclerView.apply {
            itemAnimator = null
            fitPad()
        }
        viewBinding.loadingView.apply {
            // The literal is a `Long` because 0xFFF2F2F2 exceeds `Int.MAX_VALUE`, and `toInt()`
            // turns it into the ARGB color int (opaque light grey).
            setBackgroundColor(0xFFF2F2F2.toInt())
            setEmptyUIKit(object : HSEmptyKit(){
                override fun getView(context: Context): View {
                    // The base `getView` must run first so that `binding` exists before the hint
                    // text is set on it.
                    val view = super.getView(context)
                    binding.text.setText(R.string.hs_contest_my_entry_challlenge_hint)
                    return view
                }
            })
        }
    }
}
