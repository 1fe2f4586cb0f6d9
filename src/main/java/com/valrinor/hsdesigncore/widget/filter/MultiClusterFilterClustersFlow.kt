/*
 * A cold flow that, on each collection, collects the upstream arguments flow through a new
 * collector that maps values to UI state.
 */
package com.valrinor.hsdesigncore.widget.filter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MultiClusterFilterClustersFlow(
    private val upstream: Flow<HSMultiClusterFilterArgs>,
    private val model: HSFilterDialogViewModel
) : Flow<HSMultiClusterFilterUiState> {
    override suspend fun collect(collector: FlowCollector<HSMultiClusterFilterUiState>) {
        upstream.collect(MultiClusterFilterClustersCollector(collector, model))
    }
}
