/*
 * Supplies one CommunityPagerItemFragment per sub-tab in the given state, and the page count
 * follows the list size. getFragment finds a page that has already been created in the child
 * fragment manager.
 */
package com.valrinor.hscommunity.mvi.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valrinor.hscommunity.mvi.view.CommunityPagerItemFragment
import com.valrinor.hscommunity.mvi.view.state.CommunitySubTabUiState

class CommunitySubPagerAdapter(
    fragment: Fragment,
    private val tabUiState: CommunitySubTabUiState
) : FragmentStateAdapter(fragment) {

    private val fragmentManager: FragmentManager = fragment.childFragmentManager

    override fun getItemCount(): Int {
        return tabUiState.subTabItemUiStateList.size
    }

    override fun createFragment(position: Int): Fragment {
        return CommunityPagerItemFragment.newInstance(tabUiState.subTabItemUiStateList[position])
    }

    // FragmentStateAdapter tags its fragments as "f" + item id
    fun getFragment(position: Int): Fragment? {
        return fragmentManager.findFragmentByTag("f$position")
    }
}
