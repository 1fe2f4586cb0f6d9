/*
 * Hosts the community screen: a horizontal hashtag strip, a collapsing app bar and a tab pager of
 * sub-feeds, all fed by CommunityViewModel's communityUiStateFlow. onViewCreated wires clicks,
 * pull-to-refresh, the app bar drag rule and two collectors. One collector updates the hashtag
 * list on every emission; the other rebuilds the pager adapter and tab titles only when
 * subTabUiState changes. tabPagerAdapter is the shared state: refresh, scroll-to-top and the drag
 * rule all reach the current page through it, and they skip the page while it is null. onResume
 * sets the status bar, refreshes after an hour without updates and shows one-time guides kept as
 * KV flags.
 */
package com.valrinor.hscommunity.mvi.view

import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.allemex.businessimpl.common.utils.AnimUtils
import com.allemex.businessimpl.track.firebase.AnalyticsUtils
import com.allemex.businessimpl.widget.CustomBubbleAttachPopup
import com.allemex.businessimpl.widget.CustomPublishPopup
import com.google.android.material.appbar.AppBarLayout
import com.valrinor.hscommunity.R
import com.valrinor.hscommunity.databinding.FragmentCommunityBinding
import com.valrinor.hscommunity.mvi.view.adapter.CommunitySubPagerAdapter
import com.valrinor.hscommunity.mvi.view.adapter.HashTagListAdapter
import com.valrinor.hscommunity.mvi.view.state.CommunityFlowType
import com.valrinor.hsdesignapi.IHSDesignContestApi
import com.valrinor.hsdesignapi.IHSDesignRoomApi
import com.valrinor.hsdesignapi.model.DesignFunctionSelectorUtParams
import com.valrinor.hsprofileapi.IHSProfileRouter
import com.talvario.commonview.xpopup.XPopup
import com.talvario.commonview.xpopup.core.BasePopupView
import com.talvario.commonview.xpopup.interfaces.SimpleCallback
import com.talvario.android.binding.FragmentViewBindingDelegate
import com.talvario.android.common.ApiCenter
import com.talvario.android.common.onClick
import com.talvario.android.common.stringRes
import com.talvario.android.common.toDp
import com.talvario.base.KV
import com.talvario.base.components.BaseFragment
import com.talvario.base.features.IRefreshable
import com.talvario.utils.ImmersiveStatusBarUtils
import com.talvario.utils.PageTrackHelper
import com.taobao.android.nav.Nav
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class CommunityFragmentKt : BaseFragment(R.layout.fragment_community), IRefreshable, ICommunitySubFlowContainer {
    /**
     * Binding tied to the fragment's view, so it is only usable between view creation and
     * destruction.
     */
    val viewBinding: FragmentCommunityBinding by FragmentViewBindingDelegate(this, FragmentCommunityBinding::class.java)
    val viewModel: CommunityViewModel by viewModels()
    /**
     * Null until the first subTabUiState is collected, and replaced whenever subTabUiState
     * changes, so page lookups always go through the newest adapter.
     */
    var tabPagerAdapter: CommunitySubPagerAdapter? = null

    /**
     * Created once per fragment instance and attached to whichever RecyclerView the current view
     * provides.
     */
    val hashTagListAdapter: HashTagListAdapter by lazy {
        HashTagListAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        PageTrackHelper.track(this, "community_main", "a21deg.b55933979")

        viewBinding.imgSearch.onClick {
            Nav.from(activity).toUri("valrinor://m.valrinor.com/search")
        }

        // 状态栏沉浸
        ImmersiveStatusBarUtils.immersiveTitleLayout(viewBinding.root)

        // Hash Tag列表
        viewBinding.recyclerview.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = hashTagListAdapter
            // 禁止闪烁
            itemAnimator = null
        }
        viewBinding.refreshLayout.setEnableLoadMore(false)
        viewBinding.refreshLayout.setEnableOverScrollBounce(false)
        // A pull refreshes the hashtags and asks the visible page to refresh if it implements
        // IRefreshable. Pages of other types are not refreshed, and the spinner is ended
        // separately through finishRefresh.
        viewBinding.refreshLayout.setOnRefreshListener {
            viewModel.refreshHashTagList()
            (tabPagerAdapter?.getFragment(viewBinding.viewpager.currentItem) as? IRefreshable)?.refresh()
        }
        viewBinding.imgFeedback.onClick {
            (ApiCenter.apiMap[IHSProfileRouter::class.java] as IHSProfileRouter).toFeedback(it.context)
            AnalyticsUtils.getInstance().trackClickEvent("community_main", "feedback_click", mapOf("source_page" to "community_main"))
        }
        // Hides the add-design guide bubble, then opens the design function selector with
        // "community" as its source.
        viewBinding.ivMyProfileDesignEntrance.onClick {
            viewBinding.tvCommunityAddDesignGuide.visibility = View.GONE
            viewBinding.ivCommunityAddDesignGuideHorn.visibility = View.GONE
            activity?.let { itActivity ->
                AnalyticsUtils.getInstance().trackClickEvent("community_main", "click_create", null)
                (ApiCenter.apiMap[IHSDesignRoomApi::class.java] as IHSDesignRoomApi).getRoomListNavController(itActivity)
                    .navFunctionAggregation(DesignFunctionSelectorUtParams("community"))

            }
        }

        // The button is disabled while it rotates 45 degrees over 200 ms so repeated taps cannot
        // start overlapping animations. Once the rotation ends, the close icon replaces it and the
        // publish popup opens anchored to it.
        viewBinding.ivMyProfileDesignEntrance.setOnClickListener {
            viewBinding.apply {
                ivMyProfileDesignEntrance.isEnabled = false
                AnimUtils.rotateView(it, 45f, false, 200) {
                    ivMyProfileDesignEntranceClose.visibility = View.VISIBLE
                    ivMyProfileDesignEntrance.visibility = View.GONE
                    ivMyProfileDesignEntrance.isEnabled = true
                    XPopup.Builder(context)
                        .isDestroyOnDismiss(true)
                        .atView(viewBinding.ivMyProfileDesignEntrance)
                        .hasShadowBg(false)
                        .setPopupCallback(object : SimpleCallback() {
                            // On dismissal the close icon rotates back and the entrance button is
                            // shown and enabled again, restoring the state from before the tap.
                            override fun onDismiss(popupView: BasePopupView?) {
                                AnimUtils.rotateView(ivMyProfileDesignEntranceClose, 45f, false, 200) {
                                    ivMyProfileDesignEntrance.visibility = View.VISIBLE
                                    ivMyProfileDesignEntranceClose.visibility = View.GONE
                                    ivMyProfileDesignEntrance.isEnabled = true
                                }
                            }
                        })
                        .asCustom(CustomPublishPopup(context!!).setOnCustomPublishClickListener {
                            // The popup reports a string key. Only "TOOL_PUBLISH_BY_DESIGN" leads
                            // to design publishing; any other value leads to challenge publishing.
                            if (it == "TOOL_PUBLISH_BY_DESIGN") publishByDesign()
                            else publishByChallenge()
                        }
                        )
                        .show()
                }
            }
        }

        viewBinding.ablCommunity.let {
            // If the app bar is already laid out with no layout pending, reassigning its
            // layoutParams takes effect now; otherwise the drag callback is installed on the next
            // layout pass.
            if (ViewCompat.isLaidOut(it) && !it.isLayoutRequested) {
                // 已经通过layout view，属性修改继续生效
                it.layoutParams = (it.layoutParams as CoordinatorLayout.LayoutParams)
                    .apply {
                        (behavior as? AppBarLayout.Behavior)?.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                            // The header may be dragged only while the visible page is a
                            // CommunityPagerItemFragment that allows it. With no adapter, or a
                            // page of another type, dragging is refused.
                            override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                                val currentFragment =
                                    tabPagerAdapter?.getFragment(viewBinding.viewpager.currentItem) as? CommunityPagerItemFragment
                                return currentFragment != null && currentFragment.canDragHeader()
                            }
                        })
                    }
            } else {
                // 属性修改通知被忽略，重新添加layout监听器
                it.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removing the listener first makes the callback install once, not on
                        // every later layout.
                        v.removeOnLayoutChangeListener(this)
                        viewBinding.ablCommunity.layoutParams =
                            (viewBinding.ablCommunity.layoutParams as CoordinatorLayout.LayoutParams)
                                .apply {
                                    (behavior as? AppBarLayout.Behavior)?.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                                        override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                                            val currentFragment =
                                                tabPagerAdapter?.getFragment(viewBinding.viewpager.currentItem) as? CommunityPagerItemFragment
                                            return currentFragment != null && currentFragment.canDragHeader()
                                        }
                                    })
                                }
                    }
                })
            }
        }

        // Runs in the view lifecycle scope, so collection stops when the view is destroyed. The
        // strip is hidden whenever the hashtag list is empty.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.communityUiStateFlow.collect {
                viewBinding.recyclerview.isVisible = it.hashTagItems.isNotEmpty()
                hashTagListAdapter.submitList(it.hashTagItems)
            }
        }
        // distinctUntilChangedBy lets through only emissions whose subTabUiState differs from the
        // previous one, so updates that touch only hashtags do not rebuild the pager.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.communityUiStateFlow
                .distinctUntilChangedBy { it.subTabUiState }
                .collect {
                    // A fresh adapter on each change means the pager's pages are created anew
                    // rather than kept.
                    tabPagerAdapter = CommunitySubPagerAdapter(this@CommunityFragmentKt, it.subTabUiState)
                    with(viewBinding) {
                        viewpager.adapter = tabPagerAdapter
                        // Titles follow the order of subTabItemUiStateList, so tab i labels page
                        // i; for example [Feature, Follow, New] gives featured, following, new.
                        tabLayout.setUpWithViewPager2(
                            viewpager,
                            it.subTabUiState.subTabItemUiStateList.map { subTabUIItem ->
                                when (subTabUIItem.flowType) {
                                    CommunityFlowType.Feature -> stringRes(R.string.community_tab_featured)
                                    CommunityFlowType.Follow -> stringRes(R.string.community_tab_following)
                                    CommunityFlowType.New -> stringRes(R.string.community_tab_new)
                                }
                            }.toTypedArray()
                        )
                        // getOrNull turns an out-of-range position into null, which falls to the
                        // else branch like Feature and tracks nothing.
                        viewBinding.tabLayout.setOnTabItemClickListener { position ->
                            val uiStatusItem = it.subTabUiState.subTabItemUiStateList.getOrNull(position)?.flowType
                            when (uiStatusItem) {
                                CommunityFlowType.Follow ->
                                    AnalyticsUtils.getInstance()
                                        .trackClickEvent("community_main", "click_following", null)
                                CommunityFlowType.New ->
                                    AnalyticsUtils.getInstance().trackClickEvent("community_main", "click_new", null)
                                else -> {
                                }
                            }
                            // 这里返回false，不影响TLayout原有点击事件
                            false
                        }
                    }
                }
        }

    }

    /**
     * Switches the status bar to dark text each time the screen returns.
     */
    override fun onResume() {
        super.onResume()

        // 状态栏黑色字体
        activity?.window?.let {
            ImmersiveStatusBarUtils.lightStatusBar(it, true)
        }

        // 长时间未更新社区内容，自动触发刷新操作
        if (CommunityViewModel.lastFlowUpdateTime >= 0 &&
            SystemClock.elapsedRealtime() - CommunityViewModel.lastFlowUpdateTime > TimeUnit.HOURS.toMillis(1)
        ) {
            refresh()
        }

        // 新手引导流程
        when {
            // Each guide flag defaults to true. The first resume shows the guide and stores false,
            // so later resumes skip it; here later resumes also keep the add-design bubble hidden.
            KV.defaultKV().getBool(KEY_ADD_DESIGN_GUIDE, true) -> {
                KV.defaultKV().putBool(KEY_ADD_DESIGN_GUIDE, false)
                viewBinding.tvCommunityAddDesignGuide.visibility = View.VISIBLE
                viewBinding.ivCommunityAddDesignGuideHorn.visibility = View.VISIBLE
            }
            else -> {
                viewBinding.tvCommunityAddDesignGuide.visibility = View.GONE
                viewBinding.ivCommunityAddDesignGuideHorn.visibility = View.GONE
            }
        }
        when {
            // The search bubble appears on the first resume only.
            KV.defaultKV().getBool(KEY_SEARCH_USER_GUIDE, true) -> {
                KV.defaultKV().putBool(KEY_SEARCH_USER_GUIDE, false)
                showPaintingGuide(viewBinding.imgSearch)
            }
        }
        when {
            // The recommended-users page is opened automatically on the first resume only.
            KV.defaultKV().getBool(KEY_RECOMMEND_HOTSPOTS, true) -> {
                KV.defaultKV().putBool(KEY_RECOMMEND_HOTSPOTS, false)
                Nav.from(activity).toUri("valrinor://m.valrinor.com/recommendUsers")
            }
        }
    }

    /**
     * Shows a bubble with a 4 dp arrow, offset 2 dp vertically from the given view. It closes and
     * is destroyed on dismissal, so every call builds a new popup.
     */
    fun showPaintingGuide(imgSupportPainting: View) {
        val context = imgSupportPainting.context
        XPopup.Builder(imgSupportPainting.context)
            .isDestroyOnDismiss(true)
            .atView(imgSupportPainting)
            .hasShadowBg(false)
            .offsetY(2.toDp())
            .asCustom(
                CustomBubbleAttachPopup(
                    context,
                    stringRes(R.string.search_keyword_toSearch),
                )
                    .setArrowWidth(4.toDp())
                    .setArrowHeight(4.toDp())
            )
            .show()


    }

    /**
     * launchWhenStarted holds the work until the fragment is at least STARTED, so a call made
     * while stopped runs when the screen returns.
     */
    override fun scrollToTop() {
        lifecycleScope.launchWhenStarted {
            doScrollToTop()
        }
    }

    /**
     * Scrolls to the top first so the refresh indicator is visible, then starts a refresh. That
     * refresh is expected to reach the refresh listener set in onViewCreated.
     */
    override fun refresh() {
        lifecycleScope.launchWhenStarted {
            doScrollToTop()
            doRefresh()
        }
    }

    /**
     * Ends the pull-to-refresh state; sub-feed pages call this once their loading finishes.
     */
    override fun finishRefresh() {
        viewBinding.refreshLayout.finishRefresh()
    }

    /**
     * Forwards a sub-feed update notice to the view model.
     */
    override fun onSubFlowUpdate() {
        viewModel.onCommunityFlowUpdate()
    }

    /**
     * Collapses the app bar when a page expands its filter, deferred until the fragment is
     * started.
     */
    override fun onFilterExpand() {
        lifecycleScope.launchWhenStarted {
            viewBinding.ablCommunity.setExpanded(false)
        }
    }

    /**
     * Expands the app bar without animation, then lets the visible page scroll itself to the top
     * if it implements IRefreshable.
     */
    fun doScrollToTop() {
        viewBinding.ablCommunity.setExpanded(true, false)
        (tabPagerAdapter?.getFragment(viewBinding.viewpager.currentItem) as? IRefreshable)?.scrollToTop()
    }

    fun doRefresh() {
        viewBinding.refreshLayout.autoRefresh()
    }

    /**
     * Same design-selector path as tapping the entrance button, used when the publish popup picks
     * design.
     */
    fun publishByDesign() {
        activity?.let { itActivity ->
            AnalyticsUtils.getInstance().trackClickEvent("community_main", "click_create", null)
            (ApiCenter.apiMap[IHSDesignRoomApi::class.java] as IHSDesignRoomApi).getRoomListNavController(itActivity)
                .navFunctionAggregation(DesignFunctionSelectorUtParams("community"))
        }
    }

    /**
     * Opens the contest submission selector through the contest API, only while the fragment is
     * attached to an activity.
     */
    fun publishByChallenge() {
        activity?.let {
            ApiCenter.get(IHSDesignContestApi::class.java).getContestListNavController(activity!!)
                .navSubmitContestSelector()
        }
    }

    /**
     * Keys for the one-time guide flags in KV. Renaming one makes existing installs show that
     * guide again, since the stored false sits under the old name.
     */
    companion object {
        private const val KEY_ADD_DESIGN_GUIDE = "__COMMUNITY_ADD_DESIGN_GUIDE"
        private const val KEY_SEARCH_USER_GUIDE = "__COMMUNITY_SEARCH_USER_GUIDE"
        private const val KEY_RECOMMEND_HOTSPOTS = "__COMMUNITY_RECOMMEND_GUIDE"
    }
}
