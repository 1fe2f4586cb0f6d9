/*
 * Builds a paged list of one user's designs and layers live changes over it: a draft header item,
 * deletions, re-render status and polled render results. Pages come from
 * UserDesignWorkPagingSource through a MediatorPagingSourceFactory, are cached in workScope, then
 * pass through a chain of inject steps that each take the factory's invalidateFlow and one event
 * flow. The public on* methods emit into shared flows from coroutines in workScope, and init also
 * listens to draft, delete and render flows to refresh the profile. Draft state is checked only
 * for page 1, from the DB cache or from a network request.
 */
package com.valrinor.hsprofile.datasource

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.filter
import androidx.paging.insertHeaderItem
import androidx.paging.map

import com.allemex.businessimpl.common.bus.HSBus
import com.allemex.businessimpl.common.event.DraftUpdateEvent
import com.allemex.businessimpl.track.dp2.HSMonitor
import com.alibaba.fastjson.JSON
import com.valrinor.hsdesignapi.model.DesignBean
import com.valrinor.hsdesignapi.model.DraftBean
import com.valrinor.hsdesigncore.manager.injectLikeEvents
import com.valrinor.hsprofile.UserProfileManager
import com.valrinor.hsprofile.request.UserDesignHasDraftsRequest
import com.valrinor.hsprofile.utils.RenderPollingQueue
import com.valrinor.hsprofileapi.IHSProfileApi
import com.talvario.android.common.ApiCenter
import com.talvario.android.paging.MediatorPagingSourceFactory
import com.talvario.android.paging.inject
import com.talvario.cache.CacheManager
import com.talvario.network.TalvarioMtopStation
import com.talvario.network.data.MtopResponseWrapper
import com.talvario.network.exception.TalvarioRemoteException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * userId gates the draft check through isMySelf, and source is handed unchanged to every paging
 * source the factory builds.
 */
class UserDesignWorkDataSource(
    private val userId: String,
    val source: List<Int>?,
    private val workScope: CoroutineScope
) {

    companion object {
        /**
         * Key under which the last DraftBean with hasDraft true is stored, read back when
         * draftDesign runs with useCache true.
         */
        private const val DRAFT_BEAN_KEY = "_DRAFT_BEAN"
    }

    /**
     * Every paging source built here calls draftDesign with useCache false on its loads, so each
     * invalidation leads to a new draft network check for page 1.
     */
    private val pagingSourceFactory =
        MediatorPagingSourceFactory(workScope) {
            UserDesignWorkPagingSource(userId, source) { page, sourceList ->
                draftDesign(page, sourceList, false)
            }
        }

    /**
     * cachedIn keeps loaded pages in workScope, so the later inject steps build on one shared
     * upstream instead of reloading.
     */
    private val pagingDataFlow = Pager(
        PagingConfig(
            pageSize = 20
        ),
        pagingSourceFactory = pagingSourceFactory
    ).flow.cachedIn(workScope)

    /**
     * Created with default arguments these flows keep no replay, so a value emitted while nothing
     * collects is not delivered later; emit suspends, which is why callers emit inside
     * workScope.launch.
     */
    private val renderEvent = MutableSharedFlow<String>()
    private val deleteEvent = MutableSharedFlow<String>()
    private val draftEvent = MutableSharedFlow<DraftBean?>()

    private val renderPollingQueue = RenderPollingQueue(workScope)


    /**
     * The order of steps matters: the header is inserted before the delete filter, so deleting the
     * id equal to latestDraft's id also filters the header out; the polled-result step runs after
     * the renderStatus step and so overrides it.
     */
    val flow = pagingDataFlow
        //注入点赞事件
        .injectLikeEvents(workScope, pagingSourceFactory.invalidateFlow)

        .inject(workScope, pagingSourceFactory.invalidateFlow, draftEvent) { pagingData, map ->
            val designBean = map?.getOrNull(0)
            //有草稿的时候，才需要注入按钮到pagingData
            if (designBean?.hasDraft == true) {
                // Only the first value inject passes for draftEvent is examined; a null value or
                // hasDraft false returns pagingData unchanged, so no header is shown.
                val draftDesignBean = DesignBean(
                    id = designBean.latestDraft?.id,
                    draft = designBean//草稿类型的类需要持有草稿主的数据
                )

                pagingData.insertHeaderItem(item = draftDesignBean)
            } else {
                pagingData
            }
        }

        .inject(workScope, pagingSourceFactory.invalidateFlow, deleteEvent) { pagingData, list ->
            pagingData.filter { !list.contains(it.id) }
        }

        //UI层主动触发的ReRender事件
        .inject(workScope, pagingSourceFactory.invalidateFlow, renderEvent) { pagingData, list ->
            pagingData.map {
                // Items whose id appears in the list become copies with renderStatus 10; with list
                // ["a"], only the item with id "a" changes.
                val id = list.firstOrNull { id -> id == it.id }
                if (id != null) {
                    it.copy(renderStatus = 10)//修改状态渲染中
                } else {
                    it
                }
            }
        }

        //用轮询返回的渲染结果替换列表中对应的设计
        .inject(
            workScope,
            pagingSourceFactory.invalidateFlow,
            renderPollingQueue.renderResult
        ) { pagingData, list ->
            pagingData.map {
                // A polled result replaces the item whose id equals its designBean id; null
                // results or ones without designBean leave the item as it is.
                list.firstOrNull { render ->
                    render?.designBean?.id == it.id
                }?.designBean ?: it
            }
        }

        //上游变换在Default调度器上执行
        .flowOn(Dispatchers.Default)

    init {
        // The bus post runs in its own coroutine, so the profile refresh does not wait for it.
        draftEvent.onEach {
            workScope.launch {
                HSBus.post(DraftUpdateEvent())
            }
            (ApiCenter.apiMap[IHSProfileApi::class.java] as IHSProfileApi).refreshMyProfile()
        }.launchIn(workScope)

        // Each deletion or polled render result also triggers a profile refresh, independent of
        // the list change.
        deleteEvent.onEach {
            (ApiCenter.apiMap[IHSProfileApi::class.java] as IHSProfileApi).refreshMyProfile()
        }.launchIn(workScope)

        renderPollingQueue.renderResult.onEach {
            (ApiCenter.apiMap[IHSProfileApi::class.java] as IHSProfileApi).refreshMyProfile()
        }.launchIn(workScope)
    }


    /**
     * Builds a fresh paging source, which reloads page 1 and so repeats the network draft check.
     */
    fun onInvalidate() {
        pagingSourceFactory.invalidate()
    }


    /**
     * 草稿数据回调
     */
    fun onDraftDesign(draftBean: DraftBean?) {
        workScope.launch {
            draftEvent.emit(draftBean)
        }
    }

    /**
     * 处理删除事件
     */
    fun onDelete(id: String) {
        workScope.launch {
            deleteEvent.emit(id)
        }
    }

    /**
     * 处理ReRender事件
     */
    fun onReRender(id: String) {
        workScope.launch {
            // Both steps run in one coroutine, so the polling history is reset before the
            // renderStatus change is emitted.
            renderPollingQueue.resetPollingHistory(id)
            renderEvent.emit(id)
        }
    }

    /**
     * 启动Render状态预检
     */
    fun onStartPolling(id: String, version: String?) {
        renderPollingQueue.enqueuePolling(id, version)
    }


    fun draftDesign(
        sourceList: List<Int>?,
        useCache: Boolean
    ) {
        // Always queries page 1; a null sourceList becomes listOf(2), which neither contains 4 nor
        // is empty, so the check then ends with no effect.
        draftDesign(
            1,
            sourceList ?: listOf(2),
            useCache
        )
    }

    /**
     * 查询是否有草稿箱中的Design
     */
    fun draftDesign(page: Int, sourceList: List<Int>, useCache: Boolean) {
        workScope.launch {
            try {
                // Later pages return at once, so the draft state is fetched once per load, not
                // once per page.
                if (page != 1) {
                    return@launch
                }
                //只有我的和我的全部需要注入草稿箱按钮
                if (sourceList.contains(4) || sourceList.isEmpty()) {
                    //只有自己的设计需要注入草稿箱按钮
                    if (UserProfileManager.getInstance().isMySelf(userId)) {
                        if (useCache) {
                            // The cached bean is null when nothing was stored or it was removed;
                            // null is still emitted, which refreshes the profile but inserts no
                            // header.
                            val draftBean = CacheManager.getDBCache()
                                .getCache(DRAFT_BEAN_KEY) as DraftBean?
                            onDraftDesign(draftBean)
                        } else {
                            val request = UserDesignHasDraftsRequest()
                            // The request runs synchronously on the IO dispatcher; the monitor
                            // records 1 or 0 before the result is parsed or an error thrown.
                            val networkResult = withContext(Dispatchers.IO) {
                                val hsMonitor = HSMonitor(
                                    "network",
                                    request.apiName
                                )

                                val mtopResponseWrapper =
                                    MtopResponseWrapper(TalvarioMtopStation.syncStart(request))
                                // First value of that header, or null when the response lacks it.
                                val eagleEyeId =
                                    mtopResponseWrapper.mtopResponse.headerFields["x-eagleeye-id"]?.get(
                                        0
                                    )

                                hsMonitor.commit(
                                    if (mtopResponseWrapper.isApiSuccess) 1 else 0,
                                    eagleEyeId,
                                    mtopResponseWrapper.retCode,
                                    mtopResponseWrapper.mtopResponse.retMsg,
                                    null
                                )

                                if (mtopResponseWrapper.isApiSuccess) {
                                    JSON.parseObject(
                                        mtopResponseWrapper.data.toString(),
                                        DraftBean::class.java
                                    )
                                } else {
                                    // This exception, like any other in the block, reaches the
                                    // catch below, so no event is emitted and the cache is left
                                    // unchanged.
                                    throw TalvarioRemoteException(
                                        mtopResponseWrapper.mtopResponse,
                                        mtopResponseWrapper.mtopResponse.retMsg,
                                        mtopResponseWrapper.retCode,
                                        mtopResponseWrapper.response,
                                    )
                                }
                            }

                            // Only a result with hasDraft true is cached and injected; a false
                            // result clears the cached bean and emits nothing, so the header is
                            // not removed here.
                            networkResult?.let { result ->
                                if (result.hasDraft) {
                                    // Stored before emitting, so a later useCache true call reads
                                    // this same bean.
                                    CacheManager.getDBCache().setCache(DRAFT_BEAN_KEY, result)
                                    onDraftDesign(result)
                                } else {
                                    CacheManager.getDBCache().removeCache(DRAFT_BEAN_KEY)
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // 查询失败时忽略
            }
        }
    }
}
