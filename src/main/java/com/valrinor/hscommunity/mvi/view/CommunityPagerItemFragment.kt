/*
 * Builds one community page: a horizontal row of drop-down filter tags, a button for the
 * multi-cluster filter dialog, and the child flow fragment created from the page's UI state.
 * Pop-ups and the flow share the child fragment manager. An open pop-up blocks header dragging and
 * is detached before the dialog opens. The view model supplies the tag list and the filter
 * clusters, and filters are fetched once the view and its collectors are set up.
 */
package com.valrinor.hscommunity.mvi.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.valrinor.hscommunity.R
import com.valrinor.hscommunity.databinding.FragmentCommunityPagerItemBinding
import com.valrinor.hscommunity.mvi.view.state.CommunitySubTabItemUiState
import com.valrinor.hsdesigncore.widget.filter.HSDropDownPopFragment
import com.valrinor.hsdesigncore.widget.filter.HSDropDownTagListAdapter
import com.valrinor.hsdesigncore.widget.filter.HSFilterClustersDialog
import com.valrinor.hsdesigncore.widget.filter.HSMultiClusterFilterArgs
import com.talvario.android.binding.FragmentViewBindingDelegate
import com.talvario.android.common.detachSelf
import com.talvario.android.common.onClick
import kotlinx.coroutines.launch

/**
 * One page of the community tab: the filter bar (Featured and New only) above the page's design
 * flow. It owns the page's CommunitySubFlowViewModel, which the child flow fragment shares.
 */
class CommunityPagerItemFragment : Fragment(R.layout.fragment_community_pager_item) {
    val viewBinding: FragmentCommunityPagerItemBinding by FragmentViewBindingDelegate(this, FragmentCommunityPagerItemBinding::class.java)
    val viewModel: CommunitySubFlowViewModel by viewModels(FragmentProducer(this), factoryProducer = SavedStateFactoryProducer(this))

    /**
     * A tap toggles that cluster's pop-up. A pop-up already present under the cluster's tag is
     * detached. Otherwise the parent container is told a filter is expanding, and the new pop-up
     * replaces whatever sits in the drop-down container, so only one pop-up is shown at a time.
     */
    private val dropDownTagListAdapter by lazy {
        HSDropDownTagListAdapter { _, item ->
            val tag = "HSDropDownPopFragment${item.clusterId}"
            val last = childFragmentManager.findFragmentByTag(tag)
            if (last != null) last.detachSelf() else {
                (parentFragment as? ICommunitySubFlowContainer)?.onFilterExpand()
                childFragmentManager.beginTransaction()
                    .replace(R.id.flCommunitySubFlowDropDownFilterContainer, HSDropDownPopFragment.newInstance(item.onObtainSingleFilterArgs.invoke(), null), tag)
                    .commitAllowingStateLoss()
            }
        }
    }

    /** The header may be dragged while no drop-down filter is open. */
    fun canDragHeader(): Boolean = childFragmentManager.findFragmentById(R.id.flCommunitySubFlowDropDownFilterContainer) == null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val state = viewModel.uiStateFlow.value
        // The filter bar is hidden when the view model says this page needs no filters.
        viewBinding.flCommunityFilterBarContainer.visibility = if (viewModel.needFilters()) View.VISIBLE else View.GONE
        viewBinding.rvCommunityDropDownTag.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        viewBinding.rvCommunityDropDownTag.adapter = dropDownTagListAdapter
        viewBinding.ivCommunityMultiClusterFilter.onClick {
            // Any open drop-down pop-up is detached first, so it does not stay open behind the
            // dialog.
            childFragmentManager.findFragmentById(R.id.flCommunitySubFlowDropDownFilterContainer)?.detachSelf()
            HSFilterClustersDialog.newInstance(
                HSMultiClusterFilterArgs("__COMMUNITY_FILTER_EVENT" + state.flowType, viewModel.filterList.value.clusterList, getString(R.string.design_stream_sort_all))
            ).show(childFragmentManager, "HSFilterClustersDialog")
        }
        // The flow fragment is added only when the container is empty, so after recreation the
        // restored child is kept instead of a second one being stacked. commitNow makes it present
        // right away.
        if (childFragmentManager.findFragmentById(R.id.flCommunitySubFlowContainer) == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.flCommunitySubFlowContainer, CommunitySubFlowFragment.newInstance(state)).commitNow()
        }
        viewLifecycleOwner.lifecycleScope.launch { viewModel.dropDownTagList.collect { dropDownTagListAdapter.submitList(it) } }
        viewLifecycleOwner.lifecycleScope.launch { ClusterSelectionFlow(viewModel.filterList).collect(MultiClusterFilterIconCollector(this@CommunityPagerItemFragment)) }
        viewModel.fetchDesignFiltersIfEmpty()
    }

    companion object {
        fun newInstance(subTabItemUiState: CommunitySubTabItemUiState) = CommunityPagerItemFragment().apply {
            arguments = Bundle().apply { putSerializable("__COMMUNITY_SUBTAB_UISTATE", subTabItemUiState) }
        }
    }
}
