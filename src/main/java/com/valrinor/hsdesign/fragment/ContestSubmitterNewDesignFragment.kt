/*
 * Shows the contest submitter screen. newInstance packs a tool requirement and an optional contest
 * id into the arguments bundle under fixed keys, and onViewCreated reads them back under the same
 * keys. The tool requirement decides which of the room list and the two web-start buttons are
 * visible. An EmptyRoomPagerItemFragment for the contest id is then embedded in the room list
 * container, and both web buttons open the web URL in a browser.
 */
package com.valrinor.hsdesign.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import com.allemex.businessimpl.constants.SchemeConstants
import com.valrinor.hscontestapi.model.ContestInfoModel.ToolRequirement
import com.valrinor.hsdesign.R
import com.valrinor.hsdesign.databinding.FragmentContestSubmitterNewDesignBinding
import com.valrinor.hsdesign.mvi.view.EmptyRoomPagerItemFragment
import com.talvario.android.binding.FragmentViewBindingDelegate
import com.talvario.android.common.onClick
import com.talvario.android.common.openBrowser
import com.talvario.base.components.BaseFragment

class ContestSubmitterNewDesignFragment :
    BaseFragment(R.layout.fragment_contest_submitter_new_design) {

    private val binding by FragmentViewBindingDelegate(this, FragmentContestSubmitterNewDesignBinding::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If there are no arguments, this block is skipped and the layout's own visibilities stay.
        // A missing key reads as 0 from getInt.
        arguments?.apply {
            when (ToolRequirement.fromValue(getInt("TOOL_REQUIREMENT"))) {
                ToolRequirement.ONLY_APP -> {
                    binding.roomList.visibility = View.VISIBLE
                    binding.startWithWebBig.visibility = View.GONE
                    binding.startWithWebSmall.visibility = View.GONE
                }
                // Only the listed views change in each branch. Under ONLY_WEB and FIX the small
                // web button keeps its layout default, and unmatched values change nothing.
                ToolRequirement.ONLY_WEB -> {
                    binding.roomList.visibility = View.GONE
                    binding.startWithWebBig.visibility = View.VISIBLE
                }
                ToolRequirement.FIX -> {
                    binding.roomList.visibility = View.VISIBLE
                }
                else -> {}
            }
        }
        // This runs on every view creation and replaces whatever the container holds. It passes
        // null as the contest id when the key was never stored.
        childFragmentManager.beginTransaction()
            .replace(
                R.id.flRoomListContainer,
                EmptyRoomPagerItemFragment.newInstance(arguments?.getString("KEY_CONTEST_ID")),
                "EmptyRoomListFragment"
            ).commitAllowingStateLoss()

        binding.startWithWebSmall.onClick { toWeb() }
        binding.startWithWebBig.onClick { toWeb() }
    }

    private fun toWeb() {
        SchemeConstants.getWebUrl().openBrowser(requireActivity())
    }

    companion object {
        @JvmStatic
        fun newInstance(toolRequirement: ToolRequirement, id: String): Fragment {
            return ContestSubmitterNewDesignFragment().apply {
                arguments = Bundle().apply {
                    putInt("TOOL_REQUIREMENT", toolRequirement.value)
                    // An empty id is left out, so onViewCreated later reads null for
                    // KEY_CONTEST_ID.
                    if (!TextUtils.isEmpty(id)) {
                        putString("KEY_CONTEST_ID", id)
                    }
                }
            }
        }
    }

}
