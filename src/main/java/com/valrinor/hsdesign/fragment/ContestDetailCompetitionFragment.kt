/*
 * Shows one contest's entries on two pager pages, hot and new, chosen from a tab strip instead of
 * by swiping. The contest id comes in through the fragment arguments and is read in onViewCreated
 * before the adapter is attached. The adapter is built lazily and passes that id to each page it
 * creates. A layout switch control sends its chosen layout type to every page the child fragment
 * manager holds.
 */
package com.valrinor.hsdesign.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.allemex.businessimpl.track.firebase.AnalyticsUtils
import com.valrinor.hsdesign.R
import com.valrinor.hsdesign.databinding.FragmentContestDetailCompetitionBinding
import com.valrinor.hsdesign.mvi.view.ContestFlowFragment
import com.valrinor.hsdesign.mvi.view.state.ContestTabItemUiState
import com.valrinor.hsprofileapi.widget.IDesignWorkContainer
import com.talvario.android.binding.FragmentViewBindingDelegate
import com.talvario.android.common.MultiLayoutType
import com.talvario.base.components.BaseFragment
import com.talvario.base.utils.FragmentHelper

class ContestDetailCompetitionFragment :
    BaseFragment(R.layout.fragment_contest_detail_competition) {


    private val designWorkContainer: IDesignWorkContainer? by lazy {
        FragmentHelper.findInstanceParent(this, IDesignWorkContainer::class.java)
    }

    private val binding: FragmentContestDetailCompetitionBinding by FragmentViewBindingDelegate(
        this,
        FragmentContestDetailCompetitionBinding::class.java
    )


    /**
     * Assigned only inside createFragment. After a restore from saved state, the pager can reuse
     * pages without calling it, so these can stay unassigned.
     */
    private lateinit var hotFragment: ContestFlowFragment
    private lateinit var newFragment: ContestFlowFragment


    /**
     * Stays empty until onViewCreated reads the argument, and the adapter reads it whenever it
     * builds a page.
     */
    private var contestId: String = ""

    companion object {
        @JvmStatic
        fun newInstance(contestId: String): ContestDetailCompetitionFragment {
            val fragment = ContestDetailCompetitionFragment()
            val args = Bundle()
            // The key must match the one onViewCreated reads back with getString; a String value
            // stored this way comes back from getString.
            args.putSerializable("CONTEST_ID", contestId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments the method returns before binding the tabs or the pager, so the screen
        // stays empty. A bundle that lacks the key throws at the !! below.
        arguments?.let {
            contestId = it.getString("CONTEST_ID")!!

        } ?: return
        binding.tlContestDetailTab.bindCategory(
            arrayOf(
                getString(R.string.common_global_capital_hot),
                getString(R.string.common_global_capital_new)
            )
        ) {
            // Index 0 is the hot title given above; any other index is logged as new before the
            // pager moves to it.
            if (it == 0) {
                AnalyticsUtils.getInstance()
                    .trackClickEvent("design_contest", "design_hot", null)
            } else {
                AnalyticsUtils.getInstance()
                    .trackClickEvent("design_contest", "design_new", null)
            }
            binding.viewpager.currentItem = it
        }
        binding.viewpager.offscreenPageLimit = 1
        // Swiping is turned off, so the page changes only through the tab callback and the strip
        // and pager stay in step.
        binding.viewpager.isUserInputEnabled = false
        // This first read builds the lazy adapter, after contestId is set, so pages get the real
        // id.
        binding.viewpager.adapter = pagerAdapter
        binding.slgContestDetail.setCurrentLayoutType(MultiLayoutType.Linear)
        binding.slgContestDetail.setLayoutSwitchListener {
            // Every page currently held by the pager's fragment manager is switched, including
            // pages restored from saved state without a call to createFragment.
            childFragmentManager.fragments.filterIsInstance<ContestFlowFragment>()
                .forEach { page -> page.switchLayout(it) }
        }
    }


    private val pagerAdapter: FragmentStateAdapter by lazy {
        // Built on this fragment, so pages live in its childFragmentManager, which the layout
        // switch listener walks.
        object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> {
                        hotFragment = ContestFlowFragment.newInstance(
                            ContestTabItemUiState.Factory.hotTabItem(
                                contestId
                            )
                        )
                        hotFragment
                    }
                    1 -> {
                        newFragment = ContestFlowFragment.newInstance(
                            ContestTabItemUiState.Factory.newTabItem(
                                contestId
                            )
                        )
                        newFragment
                    }
                    else -> {
                        //Default hot tab
                        ContestFlowFragment.newInstance(
                            ContestTabItemUiState.Factory.hotTabItem(
                                contestId
                            )
                        )
                    }
                }
            }

            override fun getItemCount(): Int {
                // Matches the two titles bound to the tab strip: position 0 is hot and position 1
                // is new.
                return 2
            }
        }
    }
}
