/*
 * A cold flow: collecting it collects upstream through a MultiClusterFilterCollector wrapped
 * around the caller's collector, so each args value becomes one UI state in the collecting
 * coroutine.
 */
package com.valrinor.hsdesigncore.widget.survey

import com.valrinor.hsdesigncore.widget.filter.HSMultiClusterFilterArgs
import com.valrinor.hsdesigncore.widget.filter.HSMultiClusterFilterUiState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MultiClusterFilterFlow(
    private val upstream: Flow<HSMultiClusterFilterArgs>,
    private val viewModel: HSSurveyFilterDialogViewModel,
) : Flow<HSMultiClusterFilterUiState> {
    override suspend fun collect(collector: FlowCollector<HSMultiClusterFilterUiState>) {
        upstream.collect(MultiClusterFilterCollector(collector, viewModel))
    }
}
