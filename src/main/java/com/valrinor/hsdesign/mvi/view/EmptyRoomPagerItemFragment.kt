/*
 * Builds one page of empty rooms. It finds or adds the room list fragment and borrows that
 * fragment's view model. The view model's filter data feeds a row of drop-down tags and a
 * multi-cluster filter dialog. The contest id from the arguments reaches the list only when the
 * list is first created. The filter bar is shown only while the view model has drop-down tags.
 */
package com.valrinor.hsdesign.mvi.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.talvario.android.common.layoutLinear
import com.talvario.android.common.onClick
import com.talvario.android.common.stringRes
import com.valrinor.hsdesign.R
import com.valrinor.hsdesign.databinding.FragmentEmptyRoomPagerItemBinding
import com.valrinor.hsdesigncore.widget.filter.HSDropDownPopFragment
import com.valrinor.hsdesigncore.widget.filter.HSDropDownTagListAdapter
import com.valrinor.hsdesigncore.widget.filter.HSFilterClustersDialog
import com.valrinor.hsdesigncore.widget.filter.HSMultiClusterFilterArgs
import kotlinx.coroutines.launch

/** One page of empty rooms: the room filter bar (drop-down tags, multi-cluster dialog) over the room list. */
class EmptyRoomPagerItemFragment : Fragment() {

    private lateinit var binding: FragmentEmptyRoomPagerItemBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentEmptyRoomPagerItemBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A list restored under its tag is reused. Otherwise a new one is committed at once, so it
        // is attached before its viewModel is read on the next line.
        val list = childFragmentManager.findFragmentByTag(TAG_LIST) as? EmptyRoomListFragment
            ?: EmptyRoomListFragment.newMix(arguments?.getString(KEY_CONTEST_ID)).also {
                childFragmentManager.beginTransaction().replace(R.id.flRoomSubFlowContainer, it, TAG_LIST).commitNowAllowingStateLoss()
            }
        val viewModel = list.viewModel
        // A tap removes this cluster's open pop-up. When none is open, it puts a new pop-up in the
        // drop-down container in place of any other.
        val tagAdapter = HSDropDownTagListAdapter { tagView, item ->
            val tag = "HSDropDownPopFragment${item.clusterId}"
            val last = childFragmentManager.findFragmentByTag(tag)
            childFragmentManager.beginTransaction().apply {
                if (last != null) remove(last)
                else replace(R.id.flRoomSubFlowDropDownFilterContainer, HSDropDownPopFragment.newInstance(item.onObtainSingleFilterArgs(), tagView), tag)
            }.commitAllowingStateLoss()
        }
        binding.rvRoomDropDownTag.run {
            layoutLinear(RecyclerView.HORIZONTAL)
            adapter = tagAdapter
            // Item animations are off for the tag row, so resubmitted tags do not animate.
            itemAnimator = null
        }
        // The dialog is built from the clusters the view model holds at the moment of the tap.
        binding.ivRoomMultiClusterFilter.onClick {
            HSFilterClustersDialog.newInstance(
                HSMultiClusterFilterArgs(ROOM_FILTER_EVENT, viewModel.filterList.value.clusterList, stringRes(R.string.contest_filter_condition))
            ).show(childFragmentManager, "HSFilterClustersDialog")
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dropDownTagList.collect {
                tagAdapter.submitList(it)
                // An empty tag list hides the filter bar container.
                binding.flRoomFilterBarContainer.isVisible = it.isNotEmpty()
            }
        }
    }

    companion object {
        private const val KEY_CONTEST_ID = "KEY_CONTEST_ID"
        private const val TAG_LIST = "EmptyRoomListFragment"
        private const val ROOM_FILTER_EVENT = "__ROOM_FILTER_EVENT"

        /**
         * The contest id may be null. It is stored under KEY_CONTEST_ID and handed to the list
         * when the list is first created.
         */
        fun newInstance(contestId: String?) = EmptyRoomPagerItemFragment().apply {
            arguments = Bundle().apply { putString(KEY_CONTEST_ID, contestId) }
        }
    }
}
