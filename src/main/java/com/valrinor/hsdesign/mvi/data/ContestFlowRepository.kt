/*
 * Gives paged design items for one contest and type by delegating to
 * DesignFlowPagingDataRepository, which builds each ContestFlowRequest from the contest id, the
 * type and the value its lambda receives.
 */
package com.valrinor.hsdesign.mvi.data

import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.valrinor.hsdesign.mvi.data.request.ContestFlowRequest
import com.valrinor.hsdesignapi.model.DesignBean
import com.valrinor.hsdesigncore.repository.DesignFlowPagingDataRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class ContestFlowRepository(
    private val contestId: String,
    private val type: String,
    workScope: CoroutineScope,
) {

    /**
     * The key joins prefix, contestId and type without separators: contestId 42 and type hot give
     * contestDetailFlow42hot.
     */
    private val flowPagingDataRepository =
        DesignFlowPagingDataRepository(workScope, "contestDetailFlow$contestId$type") {
            ContestFlowRequest(this.contestId, this.type, it)
        }

    fun getPagingDataFlow(): Flow<PagingData<DesignBean>> =
        flowPagingDataRepository.getPagingFlow(PagingConfig(pageSize = 20))

    companion object
}
