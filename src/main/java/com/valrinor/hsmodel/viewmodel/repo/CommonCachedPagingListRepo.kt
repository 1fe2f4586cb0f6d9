/*
 * Wraps a PagingDataRepository whose factory lambda builds a fresh PagingSource from the three
 * constructor callbacks each time it is invoked, so every source sees the current request builder
 * and cache key. Callers collect getPagingFlow with their own PagingConfig and call refresh to
 * invalidate the repository.
 */
package com.valrinor.hsmodel.viewmodel.repo

import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.valrinor.hsmodel.api.PagingResponse
import com.talvario.android.paging.PagingDataRepository
import com.talvario.network.BaseTalvarioRequest

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * 通用带缓存的原生分页处理
 */
class CommonCachedPagingListRepo<T : Any>(
    workScope: CoroutineScope,
    private val buildRequest: (page: Int) -> BaseTalvarioRequest?,
    private val buildCacheKey: () -> String?,
    private val requestFromNet: suspend (BaseTalvarioRequest) -> PagingResponse<T>
) {

    val pagingDataRepository: PagingDataRepository<T> = PagingDataRepository(workScope) {
        PagingSource(buildRequest, buildCacheKey, requestFromNet)
    }

    fun getPagingFlow(config: PagingConfig): Flow<PagingData<T>> {
        return pagingDataRepository.getPagingFlow(config)
    }

    fun refresh() {
        pagingDataRepository.invalidate()
    }
}
