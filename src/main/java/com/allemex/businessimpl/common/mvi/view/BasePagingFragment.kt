/*
 * A base fragment for a paged list. It inflates the shared layout, sets a linear, divided list
 * with the adapter from createAdapter, and feeds the view model's pagingFlow into pagingAdapter.
 * Pull-to-refresh and the LoadingView's error action call into the adapter, and a load-state
 * collector ends the refresh animation.
 */
package com.allemex.businessimpl.common.mvi.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allemex.businessimpl.databinding.FragmentBasePagingBinding
import com.allemex.businessimpl.paging.HSLoadStateFooterAdapter
import com.allemex.businessimpl.paging.LoadingShowStrategy
import com.allemex.businessimpl.paging.bindToPagingLoadStates
import com.talvario.android.mvi.BasePagingViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch

/**
 * A pull-to-refresh paged list: the view model's pagingFlow goes into pagingAdapter, shown in a
 * linear list with a load-state footer; the LoadingView follows the refresh state.
 */
abstract class BasePagingFragment<T : Any> : Fragment() {
    abstract val viewModel: BasePagingViewModel<T>
    abstract val pagingAdapter: PagingDataAdapter<T, out RecyclerView.ViewHolder>

    /**
     * Set in onCreateView; using it before then throws.
     */
    lateinit var viewBinding: FragmentBasePagingBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentBasePagingBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    /**
     * Open so subclasses can show other adapters; by default the footer's retry calls the paging
     * adapter's retry.
     */
    open fun createAdapter(): RecyclerView.Adapter<*> =
        pagingAdapter.withLoadStateFooter(HSLoadStateFooterAdapter(pagingAdapter::retry))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            adapter = createAdapter()
        }
        viewBinding.smartRefreshLayout.setOnRefreshListener { pagingAdapter.refresh() }
        viewBinding.loadingView.setErrorListener { pagingAdapter.retry() }
        // All collectors use the view lifecycle's scope, so they stop when the view is destroyed
        // and start again with a new view.
        viewBinding.loadingView.bindToPagingLoadStates(viewLifecycleOwner.lifecycleScope, pagingAdapter, LoadingShowStrategy.WhenEmpty)
        val scope = viewLifecycleOwner.lifecycleScope
        scope.launch {
            // collectLatest cancels the submit still running for an older PagingData when a newer
            // one arrives.
            viewModel.pagingFlow.collectLatest { pagingAdapter.submitData(it) }
        }
        scope.launch {
            // distinctUntilChangedBy keeps only changes of the refresh state, so finishRefresh
            // runs once each time refresh ends, with NotLoading or Error.
            pagingAdapter.loadStateFlow.distinctUntilChangedBy { it.refresh }.collect {
                if (it.refresh !is LoadState.Loading) {
                    viewBinding.smartRefreshLayout.finishRefresh()
                }
            }
        }
    }
}
