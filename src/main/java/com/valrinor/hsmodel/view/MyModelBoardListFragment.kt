/*
 * Shows a user's model boards as a paged waterfall list and keeps the parent container's refresh
 * state in step with it. The fragment reloads the adapter each time it resumes. The silentRefresh
 * variants reload only when the list is empty or scrolled to its first item, so a user reading
 * further down is not moved. Whenever a refresh settles into a non-loading state, the enclosing
 * IDesignWorkContainer, if there is one, is reset and told its refresh has finished.
 */
package com.valrinor.hsmodel.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.allemex.businessimpl.common.mvi.view.BasePagingFragment
import com.valrinor.hsmodel.model.ModelBoardUiState
import com.valrinor.hsmodel.view.adapter.MyModelBoardAdapter
import com.valrinor.hsmodel.viewmodel.MyModelBoardListViewModel
import com.valrinor.hsprofileapi.widget.IDesignWorkContainer
import com.talvario.android.common.layoutWaterfall
import com.talvario.android.common.toDp
import com.talvario.android.common.value
import com.talvario.base.utils.FragmentHelper
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * 模型空间-模型板单列表
 */
class MyModelBoardListFragment : BasePagingFragment<ModelBoardUiState>() {
    companion object {
        /**
         * The uid travels in the fragment arguments under the "uid" key.
         */
        fun newInstance(uid: String) = MyModelBoardListFragment().apply {
            arguments = Bundle().apply {
                putString("uid", uid)
            }
        }
    }

    override val viewModel: MyModelBoardListViewModel by viewModels()

    override val pagingAdapter = MyModelBoardAdapter()

    /**
     * Lazy, so the parent lookup runs on first use after attachment; it can be null when no parent
     * implements IDesignWorkContainer, which is why every use goes through ?.
     */
    val designWorkContainer by lazy {
        FragmentHelper.findInstanceParent(this, IDesignWorkContainer::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding.recyclerView) {
            layoutWaterfall()

            val verticalSpace = 16.toDp()
            // The bottom padding is 72dp only when the container reports being the main tab, and 0
            // otherwise.
            setPadding(
                0,
                verticalSpace,
                0,
                // 主 Tab 中底部额外留出空间
                if (designWorkContainer?.isMainTab().value()) 72.toDp() else 0
            )

            itemAnimator = null
        }

        // Pull-to-refresh is disabled here, so reloads come from onResume and the silentRefresh
        // calls.
        viewBinding.smartRefreshLayout.setEnableRefresh(false)

        // Runs in the view lifecycle scope, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            pagingAdapter.loadStateFlow
                // Only emit when REFRESH LoadState changes.
                .distinctUntilChangedBy { it.refresh }
                // Only react when REFRESH is not Loading.
                .filter { it.refresh != LoadState.Loading }
                .collect {
                    // For example, a refresh going from Loading to NotLoading or Error makes the
                    // container call reset() and then finishRefresh() once.
                    designWorkContainer?.run {
                        reset()
                        finishRefresh()
                    }
                }
        }
    }

    /**
     * onResumed时刷新
     */
    fun refresh() {
        // launchWhenResumed suspends until the view is resumed, so a call made while paused waits
        // instead of reloading.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            pagingAdapter.refresh()
        }
    }

    override fun onResume() {
        super.onResume()
        refresh()
    }

    /**
     * 静默刷新
     */
    fun silentRefresh(sortType: String) {
        // The sort type is set before the refresh so it is already in place when the adapter
        // reloads.
        viewModel.sortType = sortType
        silentRefresh()
    }

    fun silentRefresh() {
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            if (canSilentRefresh()) {
                pagingAdapter.refresh()
            }
        }
    }

    /**
     * 静默刷新条件
     */
    fun canSilentRefresh(): Boolean {
        // An empty list has no scroll position to lose, so it always reloads.
        if (pagingAdapter.itemCount == 0) {
            return true
        }

        // This is null when there is no layout manager, and false for layout managers other than
        // the two types below.
        val firstItemInView = when (val layoutManager = viewBinding.recyclerView.layoutManager) {
            null -> null
            is LinearLayoutManager -> {
                layoutManager.findFirstVisibleItemPosition() == 0
            }
            is StaggeredGridLayoutManager -> {
                // Only the first span is checked; for example, visible positions [0, 1] count as
                // being at the top.
                layoutManager.findFirstVisibleItemPositions(null)[0] == 0
            }
            else -> false
        }
        return firstItemInView.value()
    }
}
