/*
 * Shows paged search results with auto-playing videos under a horizontal row of filter tags. Data
 * flows from view-model flows, collected in the view lifecycle scope, into the paging adapter and
 * the tag adapter. A new search key or a changed cluster list refreshes the paging adapter, and
 * each finished refresh scrolls the list back to the top. Tag taps toggle a pop-up in one child
 * container, and the filter icon removes any open pop-up before showing the multi-cluster dialog.
 */
package com.valrinor.search.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.allemex.businessimpl.paging.HSLoadStateFooterAdapter
import com.allemex.businessimpl.paging.LoadingShowStrategy
import com.allemex.businessimpl.paging.bindToPagingLoadStates
import com.allemex.businessimpl.track.firebase.AnalyticsUtils
import com.valrinor.hsdesigncore.widget.filter.HSDropDownPopFragment
import com.valrinor.hsdesigncore.widget.filter.HSDropDownTagListAdapter
import com.valrinor.hsdesigncore.widget.filter.HSFilterClustersDialog
import com.valrinor.hsdesigncore.widget.filter.HSMultiClusterFilterArgs
import com.valrinor.search.R
import com.valrinor.search.databinding.FragmentContentListBinding
import com.valrinor.search.model.ContentModel
import com.valrinor.search.viewmodels.ContentListViewModel
import com.talvario.android.binding.FragmentViewBindingDelegate
import com.talvario.android.common.detachSelf
import com.talvario.android.common.fitPad
import com.talvario.android.common.layoutLinear
import com.talvario.android.common.onClick
import com.talvario.android.common.savedStateViewModels
import com.talvario.commonview.interf.impl.DefaultEmptyUIKit
import com.talvario.android.widget.autoPlay
import com.talvario.commonview.LoadingView
import com.valrinor.video.HSVideoView
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class ContentListFragment : Fragment() {

    val viewBinding: FragmentContentListBinding by FragmentViewBindingDelegate(this, FragmentContentListBinding::class.java)

    val viewModel by savedStateViewModels<ContentListViewModel>()

    val pagingAdapter: PagingDataAdapter<ContentModel, *> by lazy { createPagingAdapter() }

    val dropDownTagListAdapter by lazy {
        HSDropDownTagListAdapter(itemClickListener = { dropDownTagView, item ->
            // Tapping a tag closes its pop-up if already shown, otherwise opens it
            var filterDropDownListFragmentTag = "HSDropDownPopFragment${item.clusterId}"
            val lastFragment = childFragmentManager.findFragmentByTag(filterDropDownListFragmentTag)

            if (lastFragment != null) {
                lastFragment.detachSelf()
            } else {
                val transaction = childFragmentManager.beginTransaction()
                // replace swaps out another cluster's pop-up in the same container, so at most one
                // is shown at a time; commitAllowingStateLoss still commits after state is saved,
                // and the change may be lost on restore.
                transaction.replace(R.id.flContestFilterPopContainer, HSDropDownPopFragment.newInstance(item.onObtainSingleFilterArgs.invoke(), dropDownTagView), filterDropDownListFragmentTag)
                transaction.commitAllowingStateLoss()
            }
        })
    }

    /**
     * The key must be set before refresh so the reload reads it. The loading view is switched at
     * once rather than waiting for the adapter's load state.
     */
    fun update(searchKey: String) {
        viewModel.searchKey = searchKey
        pagingAdapter.refresh()
        viewBinding.loadingView.setLoadType(LoadingView.LOADING)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_content_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.run {
            // Passes start and pause callbacks for the HSVideoView with id video_view inside the
            // list's items.
            recyclerView.autoPlay(
                    id = R.id.video_view,
                    onStart = { videoView: HSVideoView -> videoView.start() },
                    onPause = { videoView: HSVideoView -> videoView.pause() }
            )
            recyclerView.run {
                layoutLinear()
                fitPad()
                // With no item animator, a refresh replaces rows without change animations.
                itemAnimator = null
                // The footer gets a retry callback, so a failed page load can be retried from the
                // end of the list.
                adapter = pagingAdapter.withLoadStateFooter(HSLoadStateFooterAdapter(pagingAdapter::retry))
            }
            loadingView.setEmptyUIKit(DefaultEmptyUIKit())
            rvDropDownFilterTag.run {
                layoutLinear(orientation = RecyclerView.HORIZONTAL)
                adapter = dropDownTagListAdapter
                itemAnimator = null
                addItemDecoration(object : RecyclerView.ItemDecoration() {})
            }
            loadingView.run {
                // The loading view follows the adapter's load states for as long as the view
                // lifecycle scope is active.
                bindToPagingLoadStates(viewLifecycleOwner.lifecycleScope, pagingAdapter, loadingShowStrategy = LoadingShowStrategy.Always)
                setEmptyListener {
                    pagingAdapter.refresh()
                }
                setErrorListener {
                    pagingAdapter.retry()
                    loadingView.setLoadType(LoadingView.LOADING)
                }
                // Content is visible at first, until the bound load states or update() change it.
                setLoadType(LoadingView.SHOW_CONTENT)
            }
            ivMultiClusterFilter.onClick {
                AnalyticsUtils.getInstance().trackClickEvent("design_main", "click_filter_icon", null)
                // Any open tag pop-up is removed first, so it does not stay beside the dialog.
                val lastFragment = childFragmentManager.findFragmentById(R.id.flContestFilterPopContainer)
                if (lastFragment != null) {
                    lastFragment.detachSelf()
                }
                // The dialog arguments are read from the view model when the icon is clicked, not
                // when the view is created.
                HSFilterClustersDialog.newInstance(
                        args = HSMultiClusterFilterArgs(
                                viewModel.searchFilterKey,
                                viewModel.filterList.value.clusterList,
                                viewModel.filterTitle)
                ).show(childFragmentManager, "HSFilterClustersDialog")
            }
        }
        viewLifecycleOwner.lifecycleScope.run {
            launch {
                // Collection stops when the view falls below STARTED and restarts on return.
                // collectLatest cancels an unfinished submitData when newer PagingData arrives.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.pagingFlow.collectLatest { pagingAdapter.submitData(it) }
                }
            }
            launch {
                // This collector and the next one run for the whole view lifecycle, not only while
                // the view is started.
                viewModel.dropDownTagList.collect { dropDownTagListAdapter.submitList(it) }
            }
            launch {
                // distinctUntilChanged triggers a refresh only when the cluster list differs from
                // the last one.
                viewModel.filterList.map { it.clusterList }.distinctUntilChanged().collect { pagingAdapter.refresh() }
            }
            launch {
                // Scroll back to the top once a refresh has finished loading
                pagingAdapter.loadStateFlow.distinctUntilChangedBy { it.refresh }
                        .filter { it.refresh is LoadState.NotLoading }
                        .collect { viewBinding.recyclerView.scrollToPosition(0) }
            }
        }
    }

    companion object {
        /**
         * The bundle becomes the fragment's arguments and is kept across re-creation.
         */
        fun newInstance(args: Bundle) = ContentListFragment().apply {
            arguments = args
        }
    }
}
