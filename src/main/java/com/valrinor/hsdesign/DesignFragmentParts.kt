/*
 * Small callbacks and flow collectors that DesignFragment plugs into its header, status bar,
 * filter bar and banner carousel. None keeps state of its own. Each looks up the fragment's
 * current views or child fragments when it runs, and does nothing when they are absent. Filter
 * pop-ups live in the fragment's pop container, keyed by cluster id. A filter change refreshes the
 * challenge list found by its tag.
 */
package com.valrinor.hsdesign

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.talvario.android.common.toDp
import com.talvario.utils.ImmersiveStatusBarUtils
import com.valrinor.hsdesign.interf.OnToolbarSwitchListener
import com.valrinor.hsdesign.mvi.data.model.DesignBannerItem
import com.valrinor.hsdesign.mvi.view.adapter.DesignBannerPagerAdapter
import com.valrinor.hsdesigncore.widget.filter.HSDropDownPopFragment
import com.valrinor.hsdesigncore.widget.filter.HSDropDownTagItemUiState
import com.valrinor.hsdesigncore.widget.filter.HSDropDownTagView
import com.valrinor.hsdesigncore.widget.filter.HSFilterCluster
import kotlinx.coroutines.flow.FlowCollector

/** A tap on a drop-down tag opens its single-cluster pop-up, or closes it when already open. */
internal class DropDownTagListener(private val fragment: DesignFragment) : (HSDropDownTagView, HSDropDownTagItemUiState) -> Unit {
    override fun invoke(view: HSDropDownTagView, item: HSDropDownTagItemUiState) {
        val fm = fragment.childFragmentManager
        val tag = "HSDropDownPopFragment${item.clusterId}"
        val last = fm.findFragmentByTag(tag)
        // An existing pop-up for this cluster means the tap closes it.
        if (last != null) {
            fm.beginTransaction().remove(last).commitAllowingStateLoss()
        } else {
            // The header is collapsed first. The pop-up then replaces any other pop-up in the
            // container.
            fragment.view?.findViewById<AppBarLayout>(R.id.ablDesignHeader)?.setExpanded(false)
            fm.beginTransaction().replace(R.id.flContestFilterPopContainer,
                HSDropDownPopFragment.newInstance(item.onObtainSingleFilterArgs(), view), tag).commitAllowingStateLoss()
        }
    }
}

/** Darkens the status bar icons once the header has scrolled under the toolbar. */
internal class ToolbarSwitchListener(private val fragment: DesignFragment, switchDistance: Int) : OnToolbarSwitchListener(switchDistance) {
    override fun onSwitch(isSwitched: Boolean) {
        fragment.activity?.window?.let { ImmersiveStatusBarUtils.lightStatusBar(it, isSwitched) }
    }
}

internal class DropDownTagItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Each tag gets a right gap of 8.toDp(), the last one included.
        outRect.right = 8.toDp()
    }
}

/** The header can always be dragged. */
internal class DragCallback(private val fragment: DesignFragment) : AppBarLayout.Behavior.DragCallback() {
    /**
     * Dragging is allowed only while the fragment is added to its activity.
     */
    override fun canDrag(appBarLayout: AppBarLayout) = fragment.isAdded
}

internal class DropDownTagCollector(private val fragment: DesignFragment) : FlowCollector<List<HSDropDownTagItemUiState>> {
    override suspend fun emit(value: List<HSDropDownTagItemUiState>) {
        // Nothing happens while the fragment has no view or the tag row is not in it.
        val rv = fragment.view?.findViewById<RecyclerView>(R.id.rvContestDropDownFilterTag) ?: return
        (rv.adapter as? androidx.recyclerview.widget.ListAdapter<HSDropDownTagItemUiState, *>)?.submitList(value)
        // An empty tag list hides the row.
        rv.visibility = if (value.isEmpty()) View.GONE else View.VISIBLE
    }
}

/** A changed filter reloads the challenge list. */
internal class FilterListCollector(private val fragment: DesignFragment) : FlowCollector<List<HSFilterCluster>> {
    /**
     * The emitted clusters are not read. Any emission refreshes the paging adapter of the list
     * fragment, if that fragment is present under its tag.
     */
    override suspend fun emit(value: List<HSFilterCluster>) {
        (fragment.childFragmentManager.findFragmentByTag("ContestListFragment") as? com.valrinor.hsdesign.mvi.view.ContestListFragment)
            ?.pagingAdapter?.refresh()
    }
}

/** New banners replace the carousel's pages and reset its indicator. */
internal class BannerItemsCollector(private val fragment: DesignFragment) : FlowCollector<List<DesignBannerItem>> {
    override suspend fun emit(value: List<DesignBannerItem>) {
        val root = fragment.view ?: return
        val pager = root.findViewById<ViewPager2>(R.id.vpDesignBanner) ?: return
        val indicator = root.findViewById<com.allemex.businessimpl.widget.DesignBannerIndicator>(R.id.vDesignBannerIndicator) ?: return
        (pager.adapter as? DesignBannerPagerAdapter)?.bindLifecycleDestroy(fragment.viewLifecycleOwner)
        val adapter = DesignBannerPagerAdapter(fragment, value)
        pager.adapter = adapter
        adapter.bindLifecycle(pager, fragment.viewLifecycleOwner)
        // The indicator counts the original banners and starts at the first.
        indicator.setup(adapter.getOriginalSize(), 0)
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The position is reduced modulo the original count, so with 3 banners, page 7
                // selects dot 1. An empty list skips the update, which avoids dividing by zero.
                if (adapter.getOriginalSize() > 0) indicator.onPageSelected(position % adapter.getOriginalSize())
            }
            override fun onPageScrollStateChanged(state: Int) = adapter.setOnPageScrollStateChanged(state)
        })
    }
}
