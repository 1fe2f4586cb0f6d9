/*
 * Shows one user's design works as a paged list, with a feed list below it that the view model
 * loads when the paged list receives fewer than 20 items. The paging adapter gets a load-state
 * footer and is joined with the feed adapter in one ConcatAdapter. Refresh results go to an
 * IDesignWorkContainer found among the parent fragments. Layout switches come from a parent
 * ProfileContentFragment. The "source" argument chooses both the empty-state UI and what tapping
 * it opens.
 */
package com.valrinor.hsprofile.fragment

import com.talvario.commonview.interf.IEmptyUIKit
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.allemex.businessimpl.common.bus.HSBus
import com.allemex.businessimpl.common.event.DraftUpdateEvent
import com.allemex.businessimpl.common.mvi.view.ConcatPagingFragment
import com.allemex.businessimpl.constants.SchemeConstants
import com.allemex.businessimpl.paging.HSLoadStateFooterAdapter
import com.allemex.businessimpl.paging.collectLoadState
import com.valrinor.hsdesignapi.IHSDesignRoomApi
import com.valrinor.hsdesignapi.model.DesignFunctionSelectorUtParams
import com.valrinor.hsdesigncore.adapter.FeedListFlowAdapter
import com.valrinor.hsprofile.adapter.UserDesignWorkPagingAdapter
import com.valrinor.hsprofile.model.ProfileDesignWorkViewModelKt
import com.valrinor.hsprofile.state.UserDesignItemUiState
import com.valrinor.hsprofile.utils.MyProfileGuider
import com.valrinor.hsprofileapi.widget.IDesignWorkContainer
import com.talvario.android.common.ApiCenter
import com.talvario.android.common.MultiLayoutType
import com.talvario.android.common.fitPad
import com.talvario.android.common.isPad
import com.talvario.android.common.layoutLinear
import com.talvario.android.common.layoutWaterfall
import com.talvario.android.common.openBrowser
import com.talvario.android.common.value
import com.talvario.base.utils.FragmentHelper
import com.talvario.commonview.CommonWidgetManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class UserDesignListFragment : ConcatPagingFragment<UserDesignItemUiState>() {

    /**
     * Assigned inside the pagingAdapter lazy initializer, so it stays uninitialized until
     * pagingAdapter is first read.
     */
    lateinit var adapter: UserDesignWorkPagingAdapter
    /**
     * Set by a draft click and cleared in onResume, so coming back to this fragment triggers
     * exactly one refresh.
     */
    private var isDraft = false

    /**
     * The fragment's arguments are passed as the default saved-state arguments of the view model.
     */
    override val viewModel: ProfileDesignWorkViewModelKt by createViewModelLazy(
        ProfileDesignWorkViewModelKt::class,
        { viewModelStore },
        factoryProducer = { SavedStateViewModelFactory(null, this, arguments) }
    )

    private val feedListAdapter = FeedListFlowAdapter()

    /**
     * Order matters: paged works and their footer come first, and feed items always appear after
     * them.
     */
    override fun getConcatAdapter(): ConcatAdapter {
        return ConcatAdapter(
            pagingAdapter.withLoadStateFooter(HSLoadStateFooterAdapter(pagingAdapter::retry)),
            feedListAdapter
        )
    }

    override val pagingAdapter: UserDesignWorkPagingAdapter by lazy {
        // The uid is read through a lambda rather than captured once; a missing "uid" argument
        // becomes an empty string.
        UserDesignWorkPagingAdapter({ arguments?.getString("uid") ?: "" }).apply {
            adapter = this
            onDraftClick {
                isDraft = true
            }
        }
    }

    /**
     * Resolved once, on first access; stays null if no parent implements IDesignWorkContainer.
     */
    val designWorkContainer: IDesignWorkContainer? by lazy {
        FragmentHelper.findInstanceParent(this, IDesignWorkContainer::class.java)
    }


    override fun pagingAdapterSubmitData(size: Int) {
        // For example, a submission of 12 items loads the feed list, while 20 or more does not.
        if (size < 20) {
            viewModel.loadFeedList()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = viewBinding.recyclerView
        recyclerView.fitPad()
        viewLifecycleOwner.lifecycleScope.launch {
            // Emits only when the refresh state changes, and filter drops Loading, so each
            // finished refresh (NotLoading or Error) resets the container and ends its refresh
            // indicator once.
            pagingAdapter.loadStateFlow
                .distinctUntilChangedBy { it.refresh }
                .filter { it.refresh != LoadState.Loading }
                .collect {
                    designWorkContainer?.reset()
                    designWorkContainer?.finishRefresh()
                }
        }


        // If no parent ProfileContentFragment exists, nothing is collected; collectLatest drops
        // the handling of a layout still in progress when a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            FragmentHelper.findInstanceParent(
                this@UserDesignListFragment,
                ProfileContentFragment::class.java
            )?.layoutChangeFlow?.collectLatest { layoutType: MultiLayoutType ->
                if (!isPad()) {
                    pagingAdapter.layoutType = layoutType
                    if (layoutType == MultiLayoutType.Linear) {
                        viewBinding.recyclerView.layoutLinear()
                    } else if (layoutType == MultiLayoutType.WaterFall) {
                        viewBinding.recyclerView.layoutWaterfall()
                    }
                }
            }
        }
        // Pull-to-refresh is off here; reloading happens through refresh and silentRefresh.
        viewBinding.smartRefreshLayout.setEnableRefresh(false)

        val sourceList = arguments?.getIntegerArrayList("source").orEmpty()

        val loadingView = viewBinding.loadingView
        loadingView.setBackgroundColor(designWorkContainer?.backgroundColor ?: Color.WHITE)
        // The flag is true only when source is exactly one element equal to 2. The default kit is
        // used when there is no container or the result is not an IEmptyUIKit.
        val emptyUIKit = designWorkContainer?.getDesignWorkEmptyUIKit(
            sourceList.size == 1 && sourceList[0] == 2
        ) as? IEmptyUIKit ?: CommonWidgetManager.defaultEmptyKit()

        loadingView.setEmptyUIKit(emptyUIKit)
        loadingView.setEmptyListener {
            // Does nothing if the fragment is no longer attached to an activity.
            val activity = activity ?: return@setEmptyListener
            if (sourceList.size == 1 && sourceList[0] == 2) {
                openBrowser(SchemeConstants.getWebUrl(), activity)
            } else {
                (ApiCenter.apiMap[IHSDesignRoomApi::class.java] as IHSDesignRoomApi)
                    .getRoomListNavController(activity)
                    .navFunctionAggregation(DesignFunctionSelectorUtParams("profile"))
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection restarts each time the view reaches STARTED. The first callback is
                // empty, the second runs the profile guider check, and the last two reset the
                // container.
                pagingAdapter.collectLoadState(
                    {
                    },
                    {
                        MyProfileGuider.getInstance().check()
                    },
                    {
                        designWorkContainer?.reset()
                    },
                    {
                        designWorkContainer?.reset()
                    }
                )
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // All bus events other than DraftUpdateEvent are dropped; each draft update scrolls
            // the list to the top after half a second.
            HSBus.busImpl.bus
                .filter { it is DraftUpdateEvent }
                .collect {
                    delay(500)
                    viewBinding.recyclerView.scrollToPosition(0)
                }
        }


        viewLifecycleOwner.lifecycleScope.launch {
            // Each emitted feed list replaces what the feed adapter shows.
            viewModel.feedInfoDataList.collect {
                feedListAdapter.submitFeedInfoList(it, false)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before refreshing so that later resumes do not refresh again.
        if (isDraft) {
            isDraft = false
            refresh()
        }
    }

    fun refresh() {
        // Reading viewLifecycleOwner throws if no view exists, so this must be called while the
        // view is alive; the refresh itself waits until the view is at least STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            pagingAdapter.refresh()
        }
    }

    fun silentRefresh() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // The scroll check runs when the coroutine starts, not when silentRefresh is called.
            if (canSilentRefresh()) {
                pagingAdapter.refresh()
            }
        }
    }

    // Only refresh when the list is empty or scrolled to the top.
    fun canSilentRefresh(): Boolean {
        // For a staggered grid, only the first span's first visible position is checked. Any other
        // layout manager type counts as not at the top.
        return pagingAdapter.itemCount == 0 || viewBinding.recyclerView.layoutManager?.let {
            if (it is LinearLayoutManager) {
                it.findFirstVisibleItemPosition() == 0
            } else {
                it is StaggeredGridLayoutManager && it.findFirstVisibleItemPositions(null)[0] == 0
            }
        }.value()
    }

    companion object {
        /**
         * The "uid" and "source" keys written here are the ones the adapter and onViewCreated read
         * back.
         */
        fun newInstance(uid: String, source: ArrayList<Int>): UserDesignListFragment =
            UserDesignListFragment().apply {
                arguments = Bundle().apply {
                    putString("uid", uid)
                    putIntegerArrayList("source", source)
                }
            }
    }
}
