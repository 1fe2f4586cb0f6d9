/*
 * Turns Paging 3 adapter load states into UI callbacks and uses them to drive a LoadingView.
 * collectLoadState runs parallel collectors in one coroutine scope: refresh changes map to
 * loading, not-loading or error, while the end of append pagination with no items signals empty.
 * When debug tools are enabled, a third collector logs every state. bindToPagingLoadStates keeps
 * its collecting Job in the view's tag so that each new binding cancels the previous one. How
 * loading is shown depends on LoadingShowStrategy, and errors appear only when the adapter is not
 * showing cached data.
 */
package com.allemex.businessimpl.paging

import android.util.Log
import androidx.paging.PagingDataAdapter
import com.talvario.android.paging.isUsingCacheData
import com.talvario.appinfo.AppConfig
import com.talvario.commonview.LoadingView
import com.talvario.network.exception.TalvarioRemoteException
import androidx.paging.LoadState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * 收集Paging3加载状态到回调
 */
suspend fun PagingDataAdapter<*, *>.collectLoadState(
    onLoading: (() -> Unit)?,
    onNotLoading: (() -> Unit)?,
    onError: ((code: String?) -> Unit)?,
    onEmpty: (() -> Unit)?,
) {
    // Suspends until every launched collector ends, so cancelling the calling coroutine stops all
    // of them together.
    coroutineScope {
        launch {
            // Deduplicating on refresh fires callbacks only when the refresh state itself changes,
            // not on append or prepend updates.
            loadStateFlow
                .distinctUntilChangedBy { it.refresh }
                .collectLatest { loadStates ->
                    when (val refresh = loadStates.refresh) {
                        is LoadState.NotLoading -> onNotLoading?.invoke()
                        is LoadState.Loading -> onLoading?.invoke()
                        is LoadState.Error -> {
                            // Only TalvarioRemoteException carries a code; any other error passes
                            // null to onError.
                            val remote =
                                refresh.error as? TalvarioRemoteException
                            onError?.invoke(remote?.code)
                        }
                    }
                }
        }

        // 空数据提示ui
        launch {
            // Fires each time append reaches the end of pagination; an item count of zero then
            // means the whole list is empty, such as a first page that returned nothing.
            loadStateFlow
                .distinctUntilChangedBy { it.append }
                .filter { it.append.endOfPaginationReached }
                .collectLatest {
                    if (itemCount == 0) {
                        onEmpty?.invoke()
                    }
                }
        }

        // debug launch
        if (AppConfig.debugToolEnable()) {
            launch {
                loadStateFlow.collect {
                    Log.d("loadStateFlow", "collectLoadState: $it")
                }
            }
        }
    }
}


/**
 * 将Paging3加载状态绑定到已有LoadingView
 */
fun LoadingView.bindToPagingLoadStates(
    coroutineScope: CoroutineScope,
    pagingDataAdapter: PagingDataAdapter<*, *>,
    loadingShowStrategy: LoadingShowStrategy,
) {
    // The tag holds the previous binding's Job, and cancelling it stops two collectors from
    // driving the same view.
    val preJob = tag as? Job
    preJob?.cancel()
    tag = coroutineScope.launch {
        pagingDataAdapter.collectLoadState(
            onLoading = {
                when (loadingShowStrategy) {
                    LoadingShowStrategy.Always -> setLoadType(LoadingView.LOADING)
                    LoadingShowStrategy.WhenEmpty -> {
                        // While items exist, the refresh leaves the current content visible
                        // instead of covering it.
                        if (pagingDataAdapter.itemCount == 0) {
                            setLoadType(LoadingView.LOADING)
                        }
                    }
                    LoadingShowStrategy.WhenNotCache -> {
                        if (!pagingDataAdapter.isUsingCacheData()) {
                            setLoadType(LoadingView.LOADING)
                        }
                    }
                    else -> {
                    }
                }
            },
            onNotLoading = {
                showContent()
            },
            onError = {
                if (!pagingDataAdapter.isUsingCacheData()) {
                    // The code passed in is the TalvarioRemoteException code, or null for any
                    // other error.
                    setLoadType(LoadingView.Error(it))
                }
            },
            onEmpty = {
                setLoadType(LoadingView.EMPTY)
            },

            )
    }
}
