/*
 * Adapts a flow of DesignBean pages into DesignItemUiState pages; each collection subscribes to
 * the source anew and routes every emitted page through MappedPagingFlowCollector.
 */
package com.valrinor.hsdesign.mvi.view.viewmodel

import androidx.paging.PagingData
import com.valrinor.hsdesignapi.model.DesignBean
import com.valrinor.hsdesigncore.state.DesignItemUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedPagingFlow(
    private val source: Flow<PagingData<DesignBean>>
) : Flow<PagingData<DesignItemUiState>> {

    override suspend fun collect(collector: FlowCollector<PagingData<DesignItemUiState>>) {
        source.collect(MappedPagingFlowCollector(collector))
    }
}
