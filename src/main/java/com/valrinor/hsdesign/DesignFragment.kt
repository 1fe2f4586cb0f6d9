/*
 * Shows a design home screen: a collapsible app bar holding banners, a function header and contest
 * filter controls, above a child ContestListFragment inside a pull-to-refresh layout. onCreateView
 * must inflate the binding before onViewCreated calls initView, which wires every view, listener
 * and collector. Banner data comes from DesignViewModel, and drop-down tags and filter clusters
 * come from ContestListViewModel, each collected on the view lifecycle. Refreshing, by pulling or
 * through refresh(), fetches the contest filter if it is empty and refreshes the child list's
 * paging adapter, and finishRefresh ends the spinner.
 */
package com.valrinor.hsdesign

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.doOnLayout
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.allemex.businessimpl.common.HSTrackFragment
import com.allemex.businessimpl.track.firebase.AnalyticsUtils
import com.google.android.material.appbar.AppBarLayout
import com.valrinor.hsdesign.databinding.FragmentDesignBinding
import com.valrinor.hsdesign.mvi.view.ContestListFragment
import com.valrinor.hsdesign.mvi.view.adapter.DesignBannerPagerAdapter
import com.valrinor.hsdesign.mvi.view.state.DesignFunctionHeaderUiState
import com.valrinor.hsdesign.mvi.view.viewmodel.ContestListViewModel
import com.valrinor.hsdesign.mvi.view.viewmodel.DesignViewModel
import com.valrinor.hsdesign.utils.DesignGuider
import com.valrinor.hsdesigncore.widget.filter.HSDropDownTagListAdapter
import com.valrinor.hsdesigncore.widget.filter.HSFilterClustersDialog
import com.valrinor.hsdesigncore.widget.filter.HSMultiClusterFilterArgs
import com.valrinor.hstoolapi.IHSToolApi
import com.talvario.android.common.ApiCenter
import com.talvario.android.common.detachSelf
import com.talvario.android.common.layoutLinear
import com.talvario.android.common.onClick
import com.talvario.android.common.savedStateViewModels
import com.talvario.android.common.stringRes
import com.talvario.android.common.toDp
import com.talvario.base.features.IRefreshContainer
import com.talvario.base.features.IRefreshable
import com.talvario.utils.ImmersiveStatusBarUtils
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.math.abs

class DesignFragment : HSTrackFragment(), IRefreshable, IRefreshContainer {

    private val designViewModel by viewModels<DesignViewModel>()
    private val contestListViewModel by savedStateViewModels<ContestListViewModel>()

    companion object {
        private const val TAG_CONTEST_LIST_FRAGMENT = "ContestListFragment"
    }

    /**
     * Assigned in onCreateView, so every method that reads it must run after the view has been
     * created.
     */
    private lateinit var binding: FragmentDesignBinding
    private val dropDownTagListAdapter by lazy { HSDropDownTagListAdapter(DropDownTagListener(this)) }
    private var designBannerPagerAdapter: DesignBannerPagerAdapter? = null

    /**
     * The same instance is registered on the app bar in initView, so its isToolbarSwitch state
     * follows the header offset and onResume can read it.
     */
    private val toolbarSwitchListener by lazy { ToolbarSwitchListener(this, 260.toDp()) }

    override fun onResume() {
        super.onResume()
        // Banners are requested again on every resume, in addition to the call in initView.
        designViewModel.initBanners()
        // The status bar style follows whether the toolbar has switched, so returning to the
        // screen restores the style that matches the current scroll.
        activity?.window?.let { ImmersiveStatusBarUtils.lightStatusBar(it, toolbarSwitchListener.isToolbarSwitch) }
        activity?.let { (ApiCenter.apiMap[IHSToolApi::class.java] as IHSToolApi).checkToolV2LocalCache(it) }
    }

    private fun initView() {
        designViewModel.initBanners()
        // A top padding equal to the status bar height keeps this view out from under the
        // immersive status bar.
        binding.tvJoinChallenge.updatePadding(
            top = ImmersiveStatusBarUtils.getStatusBarHeight(binding.tvJoinChallenge.context)
        )
        // Load-more is turned off here, so a pull only refreshes.
        binding.srlDesignContent.setEnableLoadMore(false)
        binding.srlDesignContent.setEnableOverScrollBounce(false)
        // A pull loads the filter only when it is still empty, then reloads the child list if that
        // fragment is already attached.
        binding.srlDesignContent.setOnRefreshListener {
            contestListViewModel.fetchContestFilterIfEmpty()
            findContestListFragment()?.pagingAdapter?.refresh()
        }
        // 将 RefreshContent 绑定为内容区
        binding.srlDesignContent.post { binding.srlDesignContent.setRefreshContent(binding.clDesignContent) }
        lifecycleScope.launch {
        }
        binding.designFunctionHeader.bindData(
            viewLifecycleOwner,
            DesignFunctionHeaderUiState(
                beforeClickQuickStart = {},
                beforeClickShootDesign = {},
                beforeClickAr = {}
            )
        )
        // For example, an offset of -150 gives abs 150 > 100, so the tip hides, while -40 shows it
        // again.
        binding.ablDesignHeader.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            // banner 滑出，隐藏浮框
            if (abs(verticalOffset) > 100) {
                binding.btkTip.hideBottomTip()
            } else {
                binding.btkTip.showBottomTip()
            }
        })
        binding.ablDesignHeader.addOnOffsetChangedListener(toolbarSwitchListener)

        // The header collapses and any fragment in the filter pop container is detached, so that
        // popup is not left open behind the dialog.
        binding.ivContestMultiClusterFilter.onClick {
            AnalyticsUtils.getInstance().trackClickEvent("design_main", "click_filter_icon", null)
            binding.ablDesignHeader.setExpanded(false)

            childFragmentManager.findFragmentById(R.id.flContestFilterPopContainer)?.let {
                it.detachSelf()
            }
            HSFilterClustersDialog.newInstance(
                HSMultiClusterFilterArgs(
                    "__CONTEST_FILTER_EVENT",
                    contestListViewModel.filterList.value.clusterList,
                    stringRes(R.string.contest_filter_condition)
                ),
            ).show(childFragmentManager, "HSFilterClustersDialog")
        }
        binding.rvContestDropDownFilterTag.apply {
            layoutLinear(0)
            adapter = dropDownTagListAdapter
            // With no item animator, tag list updates redraw without change animations.
            itemAnimator = null
            addItemDecoration(DropDownTagItemDecoration())
        }
        // The behavior is read after layout, because CoordinatorLayout assigns the AppBarLayout
        // behavior; the params are written back afterwards.
        binding.ablDesignHeader.doOnLayout { view ->
            val params = view.layoutParams as CoordinatorLayout.LayoutParams
            val behavior = params.behavior
            if (behavior is AppBarLayout.Behavior) {
                behavior.setDragCallback(DragCallback(this))
            }
            view.layoutParams = params
        }
        // Collectors run in the view lifecycle scope, so they are cancelled when the view is
        // destroyed and started again with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            contestListViewModel.dropDownTagList.collect(DropDownTagCollector(this@DesignFragment))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // distinctUntilChanged passes on only changes to clusterList, so other filterList
            // changes do not reach FilterListCollector.
            contestListViewModel.filterList.map { it.clusterList }.distinctUntilChanged()
                .collect(FilterListCollector(this@DesignFragment))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            designViewModel.bannerItems.collect(BannerItemsCollector(this@DesignFragment))
        }
        // The tag used here is the one findContestListFragment looks up, and replace keeps at most
        // one list fragment in the container.
        childFragmentManager.beginTransaction()
            .replace(
                R.id.flContestListContainer,
                ContestListFragment.newInstance(),
                TAG_CONTEST_LIST_FRAGMENT,
            ).commitAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        DesignGuider.getInstance().bindFragment(this)
        (ApiCenter.apiMap[IHSToolApi::class.java] as IHSToolApi).preInitTool()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentDesignBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Work is deferred until the fragment is at least started; the header expands without
     * animation before the list jumps to position 0.
     */
    override fun scrollToTop() {
        lifecycleScope.launchWhenStarted {
            binding.ablDesignHeader.setExpanded(true, false)
            findContestListFragment()?.scrollToPosition(0)
        }
    }

    /**
     * The header expands and the list scrolls to the top, then autoRefresh starts the spinner and
     * the refresh listener set in initView.
     */
    override fun refresh() {
        lifecycleScope.launchWhenStarted {
            scrollToTop()
            binding.srlDesignContent.autoRefresh()
        }
    }

    /**
     * The header collapses without animation so the list area gets the most room before it scrolls
     * to the position.
     */
    fun scrollToPosition(position: Int) {
        lifecycleScope.launchWhenStarted {
            binding.ablDesignHeader.setExpanded(false, false)
            findContestListFragment()?.scrollToPosition(position)
        }
    }

    /**
     * Returns null when no fragment with that tag is attached or it has another type, so callers
     * use safe calls.
     */
    fun findContestListFragment(): ContestListFragment? =
        childFragmentManager.findFragmentByTag(TAG_CONTEST_LIST_FRAGMENT) as? ContestListFragment

    /**
     * Ends the refresh started by a pull or by autoRefresh.
     */
    override fun finishRefresh() {
        binding.srlDesignContent.finishRefresh()
    }

    override fun getSPM(): String = "a21deg.b69691723"

    /**
     * Matches the screen name passed with the filter icon click event in initView.
     */
    override fun getTrackPageName(): String = "design_main"
}
