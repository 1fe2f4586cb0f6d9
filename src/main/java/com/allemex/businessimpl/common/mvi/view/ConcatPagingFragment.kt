package com.allemex.businessimpl.common.mvi.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch

/** A BasePagingFragment whose list shows getConcatAdapter(): the paged items plus other adapters. */
abstract class ConcatPagingFragment<T : Any> : BasePagingFragment<T>() {
    abstract fun getConcatAdapter(): ConcatAdapter

    /** Called with the paged item count each time a refresh has finished loading. */
    open fun pagingAdapterSubmitData(size: Int) {}

    override fun createAdapter(): RecyclerView.Adapter<*> = getConcatAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            pagingAdapter.loadStateFlow.distinctUntilChangedBy { it.refresh }.collect {
                if (it.refresh is LoadState.NotLoading) {
                    pagingAdapterSubmitData(pagingAdapter.itemCount)
                }
            }
        }
    }
}
