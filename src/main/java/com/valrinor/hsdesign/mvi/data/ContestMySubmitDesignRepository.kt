/*
 * Provides the paged designs that the user submitted to one contest. It wraps
 * DesignFlowPagingDataRepository with a request factory that builds a request for contestId and
 * the page index it is given. getPagingDataFlow asks that repository for a flow with pages of 20
 * items.
 */
package com.valrinor.hsdesign.mvi.data

import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.valrinor.hsdesign.mvi.data.request.ContestMySubmitDesignRequest
import com.valrinor.hsdesignapi.model.DesignBean
import com.valrinor.hsdesigncore.repository.DesignFlowPagingDataRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

// 单个设计大赛，我的投稿 repository
class ContestMySubmitDesignRepository(
    // 设计大赛id
    val contestId: String,
    workScope: CoroutineScope,
) {
    /**
     * The factory captures contestId, so every page request targets the same contest.
     */
    private val flowPagingDataRepository =
        DesignFlowPagingDataRepository(
            workScope = workScope,
            cacheKey = "",
            requestFactory = { pageIdx ->
                ContestMySubmitDesignRequest(
                    contestId = contestId,
                    pageNo = pageIdx
                )
            },
        )

    fun getPagingDataFlow(): Flow<PagingData<DesignBean>> {
        return flowPagingDataRepository.getPagingFlow(
            config = PagingConfig(
                pageSize = 20,
            )
        )
    }
}
