/*
 * Shows a drop-down filter panel whose content depends on the filter type passed in its arguments:
 * brand, color or a type tree. Each filter view gets its data from a ModelListViewModel shared
 * with the parent fragment and reports choices back to it. The callback is told when the panel's
 * view is created and destroyed, and is cleared on detach. A tap on the root removes the fragment,
 * and a 300 ms set fades the background and slides the container from the top on enter and exit.
 */
package com.valrinor.hsmodel.view

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.lifecycleScope
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.TransitionSet
import com.valrinor.hsmodel.R
import com.valrinor.hsmodel.databinding.FragmentModelFilterBinding
import com.valrinor.hsmodel.viewmodel.ModelListViewModel
import com.talvario.android.binding.viewBindings2
import com.talvario.android.common.detachSelf
import com.talvario.android.common.onClick
import com.talvario.base.components.BaseFragment
import kotlinx.coroutines.launch

class ModelFilterFragment : BaseFragment(R.layout.fragment_model_filter) {
    companion object {
        fun newInstance(filterType: String, callback: IHSDropDownPopCallback?): ModelFilterFragment {
            return ModelFilterFragment().apply {
                arguments = Bundle().apply {
                    // This key and its values must match the strings checked in onViewCreated; any
                    // other type gives no filter view.
                    putString("FILTER_TYPE", filterType)
                }
                // The callback lives in a field, not in the arguments bundle, so only this
                // instance holds it.
                this.popCallback = callback
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val customView = when (arguments?.getString("FILTER_TYPE")) {
            "FILTER_TYPE_BRAND" -> ModelBrandFilterView(requireContext(), viewModel.brandsFlow.value, viewModel.brandFilter) {
                viewModel.onChoseBrand(it)
            }
            "FILTER_TYPE_COLOR" -> ModelColorFilterView(requireContext(), viewModel.colorsFlow.value, viewModel.colorFilter) {
                viewModel.onChoseColor(it)
            }
            "FILTER_TYPE_TREE" -> ModelTypeFilterView(requireContext()) { filter ->
                viewModel.onChoseType(filter)
            }.also { customView ->
                // Refresh the tree whenever the selected tier changes
                viewLifecycleOwner.lifecycleScope.launch {
                    // The emitted value is ignored; each change rereads the current tree and both
                    // tier filters. Collection stops when the view is destroyed.
                    viewModel.treeFilter.collect { _ ->
                        customView.setData(viewModel.metaTreeFlow.value, viewModel.treeFilter, viewModel.childTreeFilter)
                    }
                }
            }
            else -> null
        }
        // -1 is MATCH_PARENT, so the filter view fills the container in both directions.
        viewBinding.filterContainer.addView(customView, -1, -1)
        popCallback?.onDropDownPopShow()

        viewBinding.root.onClick {
            this.detachSelf()
        }
        viewLifecycleOwner.lifecycleScope.launch {
        }
        val animSet = TransitionSet().apply {
            duration = 300
            addTransition(Fade().apply {
                addTarget(viewBinding.vDropDownFilterBg)
            })
            addTransition(Slide().apply {
                slideEdge = Gravity.TOP
                addTarget(viewBinding.filterContainer)
            })
            interpolator = AccelerateDecelerateInterpolator()
        }
        enterTransition = animSet
        exitTransition = animSet
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with onDropDownPopShow in onViewCreated, so each shown view reports one dismiss.
        popCallback?.onDropDownPopDismiss()
    }

    override fun onDetach() {
        popCallback = null
        super.onDetach()
    }

    /**
     * Scoped to the parent fragment, so selections reach the list that opened this panel;
     * requireParentFragment throws if this fragment has no parent.
     */
    val viewModel by viewModels<ModelListViewModel>(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { SavedStateViewModelFactory(null, this, arguments) }
    )
    val viewBinding by viewBindings2(FragmentModelFilterBinding::bind)
    var popCallback: IHSDropDownPopCallback? = null

    interface IHSDropDownPopCallback {
        fun onDropDownPopDismiss()

        fun onDropDownPopShow()
    }
}
