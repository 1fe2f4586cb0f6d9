/*
 * Shows one paged community feed inside a parent container, and switches the empty-state view and
 * refresh triggers by the feed type. The ViewModel's state flow picks the empty UI kit for each
 * feed type. The adapter's load states drive the scroll-to-top and the container's refresh
 * callback. Page updates are passed on to the container. The ViewModel is shared with a
 * CommunityPagerItemFragment parent when there is one, and it reads the arguments built by
 * newInstance.
 */
package com.valrinor.hscommunity.mvi.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import com.allemex.businessimpl.common.mvi.view.BasePagingFragment
import com.allemex.businessimpl.paging.LoadingShowStrategy
import com.allemex.businessimpl.paging.bindToPagingLoadStates
import com.valrinor.hscommunity.R
import com.valrinor.hscommunity.mvi.view.adapter.CommunityFlowAdapter
import com.valrinor.hscommunity.mvi.view.state.CommunityFlowType
import com.valrinor.hscommunity.mvi.view.state.CommunitySubTabItemUiState
import com.valrinor.hscommunity.uikit.CommunityFilterResultEmptyKit
import com.valrinor.hscommunity.uikit.CommunityToFollowUIKit
import com.valrinor.hsdesigncore.state.DesignItemUiState
import com.valrinor.hsprofileapi.IHSProfileApi
import com.talvario.android.common.ApiCenter
import com.talvario.android.common.fitPad
import com.talvario.android.common.toDp
import com.talvario.android.widget.autoPlay
import com.talvario.base.features.IRefreshable
import com.talvario.base.utils.FragmentHelper
import com.valrinor.video.HSVideoView
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class CommunitySubFlowFragment : BasePagingFragment<DesignItemUiState>(), IRefreshable {

    override val pagingAdapter: CommunityFlowAdapter by lazy { CommunityFlowAdapter() }

    /**
     * Looked up lazily among the ancestors. When no ancestor implements ICommunitySubFlowContainer
     * this is null, and the finishRefresh and onSubFlowUpdate calls below are skipped.
     */
    val communityFlowContainer: ICommunitySubFlowContainer? by lazy {
        FragmentHelper.findInstanceParent(this, ICommunitySubFlowContainer::class.java)
    }

    //存在 CommunityPagerItemFragment 父fragment 时使用其作为 ViewModelStore，否则使用自身
    override val viewModel: CommunitySubFlowViewModel by viewModels(
        ownerProducer = { (parentFragment as? CommunityPagerItemFragment) ?: this },
        factoryProducer = { SavedStateViewModelFactory(null, this, arguments) }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //禁用刷新头
        viewBinding.smartRefreshLayout.setEnableRefresh(false)

        with(viewBinding.recyclerView) {
            itemAnimator = null
            // Turning off clipToPadding with the 72dp bottom padding lets items scroll through the
            // padding area while the last item can still rise above it.
            clipToPadding = false
            setPadding(0, 0, 0, 72.toDp())
            fitPad()
        }

        //开启自动播放控制
        viewBinding.recyclerView.autoPlay<HSVideoView>(R.id.video_view, { it.start() }, { it.pause() })

        with(viewBinding.loadingView) {
            setBackgroundColor(0xFFF2F2F2.toInt())
            bindToPagingLoadStates(viewLifecycleOwner.lifecycleScope, pagingAdapter, LoadingShowStrategy.WhenNotCache)
        }

        val scope = viewLifecycleOwner.lifecycleScope

        // Filtering by flowType means the empty-view setup runs only when the type changes, not on
        // every state emission. Each switch back to Follow starts another follow-list collector in
        // the view lifecycle scope.
        scope.launch {
            viewModel.uiStateFlow
                .distinctUntilChangedBy { it.flowType }
                .collect {
                    when (it.flowType) {
                        CommunityFlowType.Follow -> {
                            viewBinding.loadingView.setEmptyUIKit(CommunityToFollowUIKit())

                            //关注列表变化时刷新
                            viewLifecycleOwner.lifecycleScope.launch {
                                (ApiCenter.apiMap[IHSProfileApi::class.java] as IHSProfileApi).run {
                                    // Every change to the follow list reloads the feed from the
                                    // first page.
                                    followListChangeEvent(viewLifecycleOwner).collect {
                                        pagingAdapter.refresh()
                                    }
                                }
                            }
                        }
                        CommunityFlowType.Feature -> {
                            viewBinding.loadingView.setEmptyUIKit(CommunityFilterResultEmptyKit())
                            // Tapping the empty view for a filtered feed clears the filter, so the
                            // list can load again.
                            viewBinding.loadingView.setEmptyListener { viewModel.resetFilter() }
                        }
                        else -> {}
                    }
                }
        }

        //监听刷新状态，刷新完列表滚动到顶部
        scope.launch {
            // Deduplicating on refresh and then dropping Loading makes this fire once per finished
            // refresh. For example, Loading then NotLoading scrolls to the top and tells the
            // container to end its refresh indicator. An Error result also triggers it.
            pagingAdapter.loadStateFlow
                .distinctUntilChangedBy { it.refresh }
                .filter { it.refresh != LoadState.Loading }
                .collect {
                    viewBinding.recyclerView.scrollToPosition(0)

                    communityFlowContainer?.finishRefresh()
                }
        }

        //刷新完或者append完监听
        scope.launch {
            // Emits after each page presentation, whether from a refresh or an append, so the
            // container can react to new content.
            pagingAdapter.onPagesUpdatedFlow.collect {
                communityFlowContainer?.onSubFlowUpdate()
            }
        }
    }

    override fun scrollToTop() {
        viewBinding.recyclerView.scrollToPosition(0)
    }

    override fun refresh() {
        pagingAdapter.refresh()
    }

    companion object {
        /**
         * SavedStateViewModelFactory receives these arguments as the default state of the
         * ViewModel's SavedStateHandle, so the sub-tab state stored here is available to the
         * ViewModel.
         */
        fun newInstance(subTabItemUiState: CommunitySubTabItemUiState): CommunitySubFlowFragment {
            return CommunitySubFlowFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("__COMMUNITY_SUBTAB_UISTATE", subTabItemUiState)
                }
            }
        }
    }
}
