/*
 * Shows a paged list of contests inside a parent fragment and shares that parent's ViewModel
 * store, so the parent and this list use the same ContestListViewModel. A mode and a design id
 * come in through the arguments: onViewCreated reads the mode to set padding and passes it to the
 * ViewModel, and the submit callback reads the design id. Tapping an item opens a contest detail
 * deep link. Submitting on a mode-3 item instead contributes the design to that contest and leaves
 * the contest list navigation. The adapter's load states drive the loading view and also tell the
 * nearest refresh-container parent to finish its refresh.
 */
package com.valrinor.hsdesign.mvi.view

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import com.allemex.businessimpl.common.mvi.view.BasePagingFragment
import com.allemex.businessimpl.paging.LoadingShowStrategy
import com.allemex.businessimpl.paging.bindToPagingLoadStates
import com.valrinor.hscontestapi.model.ContestInfoModel
import com.valrinor.hsdesign.mvi.view.adapter.ContestAdapter
import com.valrinor.hsdesign.mvi.view.viewmodel.ContestListViewModel
import com.valrinor.hsdesign.widget.ContestFilterResultEmptyKit
import com.valrinor.hsdesignapi.IHSDesignContestApi
import com.valrinor.hstoolapi.IHSToolApi
import com.talvario.android.common.ApiCenter
import com.talvario.android.common.fitPad
import com.talvario.android.common.toDp
import com.talvario.base.features.IRefreshContainer
import com.talvario.base.utils.ActivityHelper
import com.talvario.base.utils.FragmentHelper
import com.talvario.utils.NavUtils
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter

/**
 * @Description: 征集列表 Fragment
 */
class ContestListFragment : BasePagingFragment<ContestInfoModel>() {
    // ViewModel is shared with the parent fragment's store, created with this fragment's arguments
    override val viewModel: ContestListViewModel by createViewModelLazy(
        ContestListViewModel::class,
        { requireParentFragment().viewModelStore },
        factoryProducer = { SavedStateViewModelFactory(null, this, arguments) },
    )

    /**
     * Both callbacks check context first, so no navigation runs while the fragment is detached;
     * the contest mode is passed as a string extra.
     */
    override val pagingAdapter = ContestAdapter(
        clickCallBack = { item ->
            if (context != null) {
                NavUtils.nav(
                    context!!,
                    "sampleapp://m.sampleapp.example/contestDetail",
                    "contestId", item.id,
                    "__KEY_CONTEST_MODE", item.mode.toString(),
                )
            }
        },
        submitClickCallBack = { item ->
            if (item.mode == 3) {
                // Runs in the view lifecycle scope, so the work is cancelled if the view is
                // destroyed before it finishes.
                viewLifecycleOwner.lifecycleScope.launch {
                    // If the arguments are null, or the key is missing and the "" default comes
                    // back, the code returns early: it neither contributes nor exits the
                    // navigation.
                    val designId =
                        arguments?.getString("__KEY_DESIGN_ID", "") ?: return@launch
                    if (TextUtils.isEmpty(designId)) return@launch
                    (ApiCenter.apiMap[IHSToolApi::class.java] as IHSToolApi).contributeContest(
                        designId,
                        item.id,
                        2,
                    )

                    (ActivityHelper.getCurrentActivity())?.let {
                        // This runs only after contributeContest returns, and it casts the current
                        // activity to FragmentActivity.
                        ApiCenter.get(IHSDesignContestApi::class.java)
                            .getContestListNavController(it as FragmentActivity).navExit()
                    }

                }
            } else {
                // Any mode other than 3 gets the same detail navigation as a plain item click.
                if (context != null) {
                    NavUtils.nav(
                        context!!,
                        "sampleapp://m.sampleapp.example/contestDetail",
                        "contestId", item.id,
                        "__KEY_CONTEST_MODE", item.mode.toString(),
                    )
                }
            }

        },
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pull-to-refresh is off here; refresh completion is reported to the parent container
        // further down.
        viewBinding.smartRefreshLayout.setEnableRefresh(false)
        viewBinding.recyclerView.apply {
            // The mode falls back to 0 when there are no arguments or the key is missing, so
            // newInstance() with no arguments gets the 72dp bottom padding.
            val mode = arguments?.getInt("__KEY_CONTEST_MODE", 0)
                ?: 0
            if (mode == 0) {
                setPadding(0, 0, 0, 72.toDp())
            }
            // Copies the mode into the ViewModel shared with the parent fragment.
            viewModel.mode = mode
            fitPad()
            itemAnimator = null
        }.also { recyclerView ->
            viewBinding.loadingView.apply {
                setBackgroundColor(0xFFF2F2F2.toInt())
                // The loading view follows the adapter's load states using the WhenNotCache
                // strategy.
                bindToPagingLoadStates(
                    viewLifecycleOwner.lifecycleScope,
                    pagingAdapter,
                    LoadingShowStrategy.WhenNotCache,
                )
                setEmptyUIKit(ContestFilterResultEmptyKit())
                // The empty view's action clears the filter on the shared ViewModel.
                setEmptyListener {
                    viewModel.resetFilter()
                }
            }
            viewLifecycleOwner.lifecycleScope.launch {
                // Emits only when the refresh state changes and skips Loading, so finishRefresh
                // runs once for each refresh that ends in NotLoading or Error.
                pagingAdapter.loadStateFlow
                    .distinctUntilChangedBy { it.refresh }
                    .filter { it.refresh != LoadState.Loading }
                    .collect {
                        val container =
                            FragmentHelper.findInstanceParent(this@ContestListFragment,
                                IRefreshContainer::class.java)
                        container?.finishRefresh()
                    }
            }
        }
    }

    fun scrollToPosition(position: Int) {
        // Uses the fragment's lifecycle rather than the view's and waits until the fragment is
        // started before scrolling.
        lifecycleScope.launchWhenStarted {
            viewBinding.recyclerView.scrollToPosition(position)
        }
    }

    fun findViewForAdapterPosition(position: Int): View? {
        // Returns null when there is no view, or when no view holder is laid out for that adapter
        // position.
        return if (view == null) null else viewBinding.recyclerView.findViewHolderForAdapterPosition(
            position)?.itemView
    }

    companion object {
        fun newInstance() =
            ContestListFragment()

        /**
         * Stores the arguments that onViewCreated and the submit callback read later.
         */
        fun newInstance(mode: Int, designId: String): ContestListFragment {
            val fragment = ContestListFragment()
            val bundle = Bundle()
            bundle.putInt("__KEY_CONTEST_MODE", mode)
            bundle.putString("__KEY_DESIGN_ID", designId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
