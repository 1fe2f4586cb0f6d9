/*
 * Hosts a contest list in a child container, passing it the mode and design id read from its
 * arguments, and closes through a nav controller found among its parents. The factories set mode 2
 * alone, or mode 3 with a design id, and both add a 300 ms slide on enter and exit.
 */
package com.valrinor.hsdesign.widget

import android.os.Bundle
import android.view.View
import androidx.transition.Slide
import com.valrinor.hsdesign.R
import com.valrinor.hsdesign.databinding.FragmentContestSelectorBinding
import com.valrinor.hsdesign.mvi.view.ContestListFragment
import com.valrinor.hsdesignapi.interf.IContestListNavController
import com.talvario.android.binding.FragmentViewBindingDelegate
import com.talvario.base.components.BaseFragment
import com.talvario.base.utils.FragmentHelper

class ContestSelector : BaseFragment(R.layout.fragment_contest_selector) {

    val viewBinding by FragmentViewBindingDelegate(this, FragmentContestSelectorBinding::class.java)

    val mode by lazy {
        // Falls back to 0 when there are no arguments or no key, and is read only once, on first
        // access.
        arguments?.getInt("__KEY_CONTEST_MODE", 0) ?: 0
    }
    val designId by lazy {
        arguments?.getString("__KEY_DESIGN_ID", "") ?: ""
    }

    val navController by lazy {
        // May be null when no parent implements IContestListNavController; the close button then
        // does nothing.
        FragmentHelper.findInstanceParent(this, IContestListNavController::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 插入Fragment
        childFragmentManager.beginTransaction().apply {
            // replace swaps out any list already in the container instead of stacking another, and
            // commitAllowingStateLoss lets the commit run even after state is saved.
            replace(R.id.flContestListContainer, ContestListFragment.newInstance(mode,designId), "ContestListFragment")
        }.commitAllowingStateLoss()

        viewBinding.ivContestSelectorClose.setOnClickListener { navController?.navExit() }
    }

    override fun onPause() {
        super.onPause()
    }

    companion object {
        const val TAG = "ContestSelector"

        fun newSubmitInstance() = ContestSelector().apply {
            arguments = Bundle().apply {
                putInt("__KEY_CONTEST_MODE", 2)
            }
            val slide = Slide()
            slide.duration = 300
            enterTransition = slide
            exitTransition = slide
        }

        fun newSubmitInstance(designId: String) = ContestSelector().apply {
            arguments = Bundle().apply {
                putInt("__KEY_CONTEST_MODE", 3)
                putString("__KEY_DESIGN_ID",designId)
            }
            val slide = Slide()
            slide.duration = 300
            enterTransition = slide
            exitTransition = slide
        }
    }

}
