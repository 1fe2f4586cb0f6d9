/*
 * Provides paged design items for one tag id and type. It delegates to
 * `DesignFlowPagingDataRepository`, which builds a `TagDetailFlowRequest` for each page from the
 * argument it is given.
 */
package com.valrinor.hscommunity.mvi.data

import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.valrinor.hscommunity.mvi.data.request.TagDetailFlowRequest
import com.valrinor.hsdesignapi.model.DesignBean
import com.valrinor.hsdesigncore.repository.DesignFlowPagingDataRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class TagDetailFlowRepository(
    private val tagId: String,
    private val type: String,
    workScope: CoroutineScope,
) {
    companion object

    /**
     * The cache key joins `tagId` and `type` with no separator, so tagId "12" and type "hot" give
     * "tagDetailFlow_12hot".
     */
    private val tagDetailFlowRepository =
        DesignFlowPagingDataRepository(workScope, "tagDetailFlow_${tagId}$type") {
            TagDetailFlowRequest(
                tagId,
                type,
                it
            )
        }

    fun getPagingDataFlow(): Flow<PagingData<DesignBean>> {
        // Requests pages with a page size of 20.
        return tagDetailFlowRepository.getPagingFlow(PagingConfig(20))
    }
}
