/*
 * Shows a user's remaining and total coins above a three-tab pager of gift lists. onCreateView
 * inflates the binding, then initView wires the claim-history link, installs the app bar scroll
 * listener and collects the view model's flow. Each non-null emission updates the coin texts in
 * initQueryGiftConfigs. The first such emission also creates the pager adapter and binds both tab
 * strips to it; later emissions ask the adapter to refresh every page it has created. The scroll
 * listener and headerIsHide together decide whether the black overlay bar is visible.
 */
package com.valrinor.hsprofile.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.LongSparseArray
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.valrinor.hsdesigncore.utils.ViewAnimUtils
import com.valrinor.hsprofile.R
import com.valrinor.hsprofile.databinding.FragmentClaimGiftsCollectionListBinding
import com.valrinor.hsprofile.model.ClaimGiftsCollectionListViewModel
import com.valrinor.hsprofile.model.QueryGiftConfigsData
import com.talvario.android.common.onClick
import com.talvario.base.components.BaseFragment
import com.talvario.base.utils.ActivityHelper
import com.talvario.utils.NavUtils

import kotlin.math.abs

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect

class ClaimGiftsCollectionListFragment : BaseFragment() {

    /**
     * Supplies queryGiftConfigsFlow, whose emissions drive the coin texts and the pager setup.
     */
    val viewModel by viewModels<ClaimGiftsCollectionListViewModel>()
    /**
     * Shared across scroll callbacks so the black bar is shown or hidden only once each time the
     * offset crosses the header bottom.
     */
    var headerIsHide: Boolean = false
    lateinit var viewBinding: FragmentClaimGiftsCollectionListBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Assigned before initView because every later method reads this lateinit binding.
        viewBinding = FragmentClaimGiftsCollectionListBinding.inflate(inflater, container, false)
        initView()
        return viewBinding.root
    }

    fun initView() {
        viewBinding.tvClaimHistory.onClick {
            ActivityHelper.getCurrentActivity()?.run {
                NavUtils.nav(this, "demoapp://m.demoapp.example/mgmPageClaimHistory")
            }
        }
        setUpAppBarListener()
        // Each emission is handled in initQueryGiftConfigs inside a coroutine on the fragment's
        // lifecycleScope.
        lifecycleScope.launch {
            viewModel.queryGiftConfigsFlow.collect { data ->
                initQueryGiftConfigs(data)
            }
        }
    }

    // Fades in the black bar once the header has scrolled out of view, hides it again when it returns
    fun setUpAppBarListener() {
        viewBinding.appBarLayout.addOnOffsetChangedListener { _, verticalOffset ->
            val offsetSum = abs(verticalOffset)
            // verticalOffset is zero or negative while collapsing. For example, an offset of -320
            // with a header bottom of 300 gives 320 >= 300, so the bar is shown.
            if (offsetSum >= viewBinding.llHeader.bottom) {
                if (!headerIsHide) {
                    headerIsHide = true
                    ViewAnimUtils.showViewWithFadeAnim(viewBinding.rlBlack, 200L)
                }
            } else {
                if (headerIsHide) {
                    headerIsHide = false
                    // Back below the header, the bar is hidden at once, without animation.
                    viewBinding.rlBlack.visibility = View.GONE
                }
            }
        }
    }

    fun initQueryGiftConfigs(queryGiftConfigsData: QueryGiftConfigsData?) {
        // Returning early on a detached fragment keeps getString below from throwing; null data
        // leaves the current values shown.
        if (activity == null || queryGiftConfigsData == null) return
        viewBinding.tvRemainCoins.text = "${queryGiftConfigsData.remainCoins}"
        viewBinding.tvCoinsDetail.text = HtmlCompat.fromHtml(
            getString(
                R.string.hs_mgm_claim_gifts_notes,
                queryGiftConfigsData.totalCoins.toString()
            ), HtmlCompat.FROM_HTML_MODE_COMPACT
        )

        // An existing adapter can only be the one created below, so later data just refreshes its
        // live pages.
        if (viewBinding.vpGiftList.adapter != null) {
            (viewBinding.vpGiftList.adapter as ClaimGiftsListPagerAdapter).refresh()
        } else {
            viewBinding.vpGiftList.adapter = ClaimGiftsListPagerAdapter(this)
            viewBinding.tlGiftListWhite.visibility = View.VISIBLE
            // Both tab strips share one pager, and their titles follow createFragment's positions:
            // memberships, renders, points.
            viewBinding.tlGiftListWhite.setUpWithViewPager2(
                viewBinding.vpGiftList, arrayOf(
                    getString(R.string.vip_membership),
                    getString(R.string.hs_mgm_renders_title),
                    getString(R.string.hs_mgm_points_title)
                )
            )
            viewBinding.tlGiftListWhite.setCurrentItem(0, false)

            viewBinding.tlGiftListBlack.visibility = View.VISIBLE
            viewBinding.tlGiftListBlack.setUpWithViewPager2(
                viewBinding.vpGiftList, arrayOf(
                    getString(R.string.vip_membership),
                    getString(R.string.hs_mgm_renders_title),
                    getString(R.string.hs_mgm_points_title)
                )
            )
            viewBinding.tlGiftListBlack.setCurrentItem(0, false)
        }
    }

    class ClaimGiftsListPagerAdapter(fragment: Fragment) :
        FragmentStateAdapter(fragment) {

        /**
         * Keyed by page position, so a re-created page replaces its entry and refresh reaches the
         * latest fragment for each position.
         */
        val fragments = LongSparseArray<ClaimGiftsListFragment>()
        fun refresh() {
            // Before any page has been created there is nothing to refresh.
            if (fragments.isEmpty()) return
            for (i in 0 until fragments.size()) {
                val value = fragments.valueAt(i)
                value.refresh()
            }
        }

        override fun getItemCount(): Int = 3

        /**
         * Position 0, and any position other than 1 or 2, falls to the memberships list.
         */
        override fun createFragment(position: Int): Fragment {
            val fragment =
                when (position) {
                    1 -> ClaimGiftsListFragment.newInstance("CLAIM_GIFTS_TYPE_RENDERS")
                    2 -> ClaimGiftsListFragment.newInstance("CLAIM_GIFTS_TYPE_POINTS")
                    else -> ClaimGiftsListFragment.newInstance("CLAIM_GIFTS_TYPE_MEMBERSHIPS")
                }
            fragments.put(position.toLong(), fragment)
            return fragment
        }

    }


}
