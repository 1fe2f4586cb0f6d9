package com.valrinor.hscommunity.mvi.view

import com.valrinor.hsdesigncore.widget.filter.HSFilterClusterList
import kotlinx.coroutines.flow.FlowCollector

internal class ClusterSelectionCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<HSFilterClusterList> {
    // Emits true when at least one cluster has a selected item with a value.
    override suspend fun emit(value: HSFilterClusterList) {
        // An empty cluster list emits false. A selected item whose value is null counts as
        // unselected.
        collector.emit(
            value.clusterList.any { cluster ->
                cluster.selectedItem?.value != null
            }
        )
    }
}
