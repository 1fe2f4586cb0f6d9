/*
 * Turns each args value from upstream into a UI state holding the title and the clusters mapped
 * with toUiState, with the view model's onSelect as the item callback, and hands it to the
 * downstream collector.
 */
package com.valrinor.hsdesigncore.widget.survey

import com.valrinor.hsdesigncore.widget.filter.HSMultiClusterFilterArgs
import com.valrinor.hsdesigncore.widget.filter.HSMultiClusterFilterUiState
import com.valrinor.hsdesigncore.widget.filter.toUiState

import kotlinx.coroutines.flow.FlowCollector

class MultiClusterFilterCollector(
    private val collector: FlowCollector<HSMultiClusterFilterUiState>, private val viewModel: HSSurveyFilterDialogViewModel
) : FlowCollector<HSMultiClusterFilterArgs> {

    override suspend fun emit(value: HSMultiClusterFilterArgs) {
        collector.emit(
            HSMultiClusterFilterUiState(
                value.clusters.map { it.toUiState(viewModel::onSelect) },
                value.title)
        )
    }

}
