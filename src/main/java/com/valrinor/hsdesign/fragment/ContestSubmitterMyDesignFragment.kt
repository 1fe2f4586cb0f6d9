/*
 * Shows one `QualifiedDesignListFragment` per scene type that a contest's tool requirement allows,
 * inside a `ViewPager2`. `newInstance` stores the requirement as its int value. `onViewCreated`
 * turns it back into an enum and maps it to scene codes (2 = app, 1 = web). When there are two
 * codes, a tab bar appears and its selection switches pages, because swiping is disabled. Each
 * page position indexes the same list to pick its code.
 */
package com.valrinor.hsdesign.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valrinor.hscontestapi.model.ContestInfoModel
import com.valrinor.hsdesign.R
import com.valrinor.hsdesign.databinding.FragmentContestSubmitterMyDesignBinding
import com.valrinor.hsdesign.mvi.view.QualifiedDesignListFragment
import com.talvario.android.binding.FragmentViewBindingDelegate
import com.talvario.base.components.BaseFragment
import kotlin.NoWhenBranchMatchedException

class ContestSubmitterMyDesignFragment : BaseFragment(R.layout.fragment_contest_submitter_my_design){
    
    val binding: FragmentContestSubmitterMyDesignBinding by FragmentViewBindingDelegate(this, FragmentContestSubmitterMyDesignBinding::class.java)
    
    companion object {
        @JvmStatic
        fun newInstance(toolRequirement: ContestInfoModel.ToolRequirement): Fragment {
            return ContestSubmitterMyDesignFragment().apply { 
                arguments = Bundle().apply { 
                    // `ToolRequirement.fromValue` reads this int back, so the stored value must be
                    // one that it recognises.
                    putInt("TOOL_REQUIREMENT",toolRequirement.value)
                }
            }
        }
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Scene types: 1 = web, 2 = app
        val sceneTypeList = arrayListOf<Int>()
        // If the arguments are missing, or the requirement is UNKNOWN, the list stays empty, which
        // gives no pages and a hidden tab bar.
        arguments?.let {
            // When `fromValue` returns null, the null branch throws, and the fragment fails while
            // its view is being created.
            when (ContestInfoModel.ToolRequirement.fromValue(it.getInt("TOOL_REQUIREMENT"))) {
                ContestInfoModel.ToolRequirement.ONLY_APP -> {
                    sceneTypeList.add(2)
                }
                ContestInfoModel.ToolRequirement.ONLY_WEB -> {
                    sceneTypeList.add(1)
                }
                ContestInfoModel.ToolRequirement.FIX -> {
                    // For FIX, app is added before web, so tab 0 is "APP" and page 0 holds the app
                    // list.
                    sceneTypeList.add(2)
                    sceneTypeList.add(1)
                }
                ContestInfoModel.ToolRequirement.UNKNOWN -> {
                }
                null -> {
                    throw NoWhenBranchMatchedException()
                }
            }
        }

        // The tab bar appears only when both scene types apply, and a single-type list shows its
        // one page with no tabs.
        binding.tab.isVisible = sceneTypeList.size>1
        if (sceneTypeList.size > 1){
            // The labels follow the list order, so the tab positions line up with the pager
            // positions.
            binding.tab.bindCategory(sceneTypeList.map {
                when(it){
                    2 -> {
                        "APP"
                    }
                    1 -> {
                        "WEB"
                    }
                    else -> ""
                }
            }.toTypedArray()){
                // The callback's value is used directly as the page index.
                binding.viewpager.currentItem = it
            }
        }
        binding.viewpager.apply {
            // Swiping is off, so only the tabs change the page.
            isUserInputEnabled = false
            adapter = object : FragmentStateAdapter(this@ContestSubmitterMyDesignFragment){
                override fun getItemCount(): Int {
                    return sceneTypeList.size
                }
    
                override fun createFragment(position: Int): Fragment {
                    // The position selects the scene code, so for FIX, position 1 gives code 1
                    // (web).
                    return  QualifiedDesignListFragment.newInstance(sceneTypeList.get(position))
                    
                }
            }
        }
        
        
        
    }
}
