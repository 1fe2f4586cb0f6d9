/*
 * Maps each filter cluster list from upstream to a flag telling whether any cluster has a selected
 * item with a non-null value.
 */
package com.valrinor.hscommunity.mvi.view

import com.valrinor.hsdesigncore.widget.filter.HSFilterClusterList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ClusterSelectionFlow(
    private val upstream: Flow<HSFilterClusterList>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Upstream is collected again for every collector, and each emitted list yields exactly
        // one Boolean.
        upstream.collect(ClusterSelectionCollector(collector))
    }
}
