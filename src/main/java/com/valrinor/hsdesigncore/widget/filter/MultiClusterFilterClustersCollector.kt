/*
 * Turns each arguments value into UI state, converting every cluster with item taps routed to the
 * view model's onSelect, then emits it downstream with the title.
 */
package com.valrinor.hsdesigncore.widget.filter

import kotlinx.coroutines.flow.FlowCollector

class MultiClusterFilterClustersCollector(
    private val collector: FlowCollector<HSMultiClusterFilterUiState>,
    private val model: HSFilterDialogViewModel
) : FlowCollector<HSMultiClusterFilterArgs> {
    override suspend fun emit(value: HSMultiClusterFilterArgs) {
        val clusters = value.clusters.map {
            it.toUiState { item -> model.onSelect(item) }
        }
        val state = HSMultiClusterFilterUiState(clusters, title = value.title)
        collector.emit(state)
    }
}
