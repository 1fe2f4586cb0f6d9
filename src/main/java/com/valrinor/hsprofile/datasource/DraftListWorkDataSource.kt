/*
 * Builds a paged list of a user's DesignBean works and layers live changes over it without
 * reloading. Like changes are injected first, then deleted ids are filtered out, re-rendered ids
 * are marked with renderStatus 10, and polled render results replace the matching items. Each
 * layer is tied to the paging factory's invalidateFlow. Deletions and render results also trigger
 * a refresh of the user's profile.
 */
package com.valrinor.hsprofile.datasource

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import androidx.paging.filter
import androidx.paging.map

import com.valrinor.hsdesignapi.model.DesignBean
import com.valrinor.hsdesigncore.manager.injectLikeEvents
import com.valrinor.hsprofile.utils.RenderPollingQueue
import com.valrinor.hsprofileapi.IHSProfileApi
import com.talvario.android.common.ApiCenter
import com.talvario.android.paging.MediatorPagingSourceFactory
import com.talvario.android.paging.inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class DraftListWorkDataSource(private val userId: String, private val workScope: CoroutineScope) {

    companion object {
        private const val PAGE_SIZE = 20
    }

    /**
     * Creates a new DraftListWorkPagingSource for userId each time the list is loaded again. Its
     * invalidateFlow is passed to every inject step in flow.
     */
    private val pagingSourceFactory =
        MediatorPagingSourceFactory<Int, DesignBean>(workScope) {
            DraftListWorkPagingSource(userId = userId)
        }

    /** 作品列表流 */
    private val pagingDataFlow: Flow<PagingData<DesignBean>> =
        Pager(
            PagingConfig(PAGE_SIZE),
            pagingSourceFactory = pagingSourceFactory
        ).flow.cachedIn(workScope)


    /**
     * Both flows carry item ids. They have no replay, so an id emitted before anything collects is
     * lost.
     */
    private val renderEvent: MutableSharedFlow<String> = MutableSharedFlow()
    private val deleteEvent: MutableSharedFlow<String> = MutableSharedFlow()

    // 渲染队列
    private val renderPollingQueue = RenderPollingQueue(workScope)

    /**
     * 数据流：
     * 1. [injectLikeEvents]:    注入点赞数据变化
     * 2. remove 删除的作品
     * 3. 重新渲染的作品
     * 4. 渲染结果
     * */
    val flow = pagingDataFlow.injectLikeEvents(workScope, pagingSourceFactory.invalidateFlow)
        .inject(workScope, pagingSourceFactory.invalidateFlow, deleteEvent) { data, ids ->
            data.filter { !ids.contains(it.id) }
        }
        .inject(workScope, pagingSourceFactory.invalidateFlow, renderEvent) { data, ids ->
            data.map {
                // Only items whose id was emitted change. For example, after onReRender("a"), item
                // "a" is copied with renderStatus 10 and every other item is passed through as-is.
                if (ids.firstOrNull { id -> id == it.id } != null) {
                    it.copy(renderStatus = 10)
                } else {
                    it
                }
            }
        }
        .inject(workScope, pagingSourceFactory.invalidateFlow, renderPollingQueue.renderResult)
        { data, results -> data.map { results.firstOrNull { r -> r?.designBean?.id == it.id }?.designBean ?: it } }
        .flowOn(Dispatchers.Default)

    /**
     * These collectors run on workScope for as long as it lives. Each deletion or render result
     * asks the profile API to refresh.
     */
    init {
        deleteEvent.onEach {
            val profileApi: IHSProfileApi = ApiCenter.apiMap.get(IHSProfileApi::class.java) as IHSProfileApi
            profileApi.refreshMyProfile()
        }.launchIn(workScope)

        renderPollingQueue.renderResult.onEach {
            val profileApi: IHSProfileApi = ApiCenter.apiMap.get(IHSProfileApi::class.java) as IHSProfileApi
            profileApi.refreshMyProfile()
        }.launchIn(workScope)

    }

    /**
     * Makes the factory build a new paging source for userId.
     */
    fun onInvalidate() = pagingSourceFactory.invalidate()

    /** 删除 */
    fun onDelete(id: String) {
        // Emits inside a coroutine so callers don't have to suspend.
        workScope.launch {
            deleteEvent.emit(id)
        }
    }

    fun onReRender(id: String) {
        workScope.launch {
            // Resets the polling history for this id before the item is marked as re-rendering.
            renderPollingQueue.resetPollingHistory(id)
            renderEvent.emit(id)
        }
    }

    /** 开始轮询渲染结果 */
    fun onStartPolling(id: String, version: String?) {
        // Results come back through renderResult. They replace the item with the same id in flow
        // and trigger a profile refresh.
        renderPollingQueue.enqueuePolling(id, version)
    }
}
