/*
 * Keeps the survey filter dialog's args in a state flow seeded from the saved state, and maps them
 * to UI state for the view through MultiClusterFilterFlow. Each UI item carries a callback into
 * onSelect, which swaps in a copy of the args with the tapped item selected in its cluster; the
 * state flow then emits that copy back down as new UI state. onCommit posts the selected items of
 * all clusters as one event under the args' event key.
 */
package com.valrinor.hsdesigncore.widget.survey

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.allemex.businessimpl.track.firebase.AnalyticsUtils
import com.valrinor.hsdesigncore.widget.filter.HSFilterItem
import com.valrinor.hsdesigncore.widget.filter.HSMultiClusterFilterArgs
import com.valrinor.hsdesigncore.widget.filter.HSMultiClusterFilterUiState
import com.talvario.valrinor.HSSessionManager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class HSSurveyFilterDialogViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    companion object {
        const val NAV_KEY_FILTER_ARGS = "__HSSurveyFilterArgs"

    }

    /**
     * With nothing saved, the args have no clusters and both string fields empty; if the empty one
     * is the event key, onCommit posts nothing.
     */
    private val _args = MutableStateFlow<HSMultiClusterFilterArgs>(
        savedStateHandle.get<HSMultiClusterFilterArgs>(
            NAV_KEY_FILTER_ARGS
        ) ?: HSMultiClusterFilterArgs("", emptyList(), "")
    )

    /**
     * Each read builds a new flow object, so every collector gets its own mapping of the one
     * shared state; a StateFlow hands the latest args at once, then each change.
     */
    val multiClusterFilterClusters: Flow<HSMultiClusterFilterUiState>
        get() = MultiClusterFilterFlow(_args, this)

    fun onSelect(hsFilterItem: HSFilterItem) {
        val preState = _args.value
        // Only clusters whose id equals the item's clusterId are replaced; the others keep their
        // instances.
        _args.value = preState.copy(
            clusters = _args.value.clusters.map { cluster ->
                if (cluster.id == hsFilterItem.clusterId) {
                    // Only the first two survey questions are tracked
                    when (_args.value.clusters.indexOf(cluster)) {
                        0 -> {
                            AnalyticsUtils.getInstance()
                                .trackClickEvent(
                                    "design_main",
                                    "user_tag_question_1",
                                    mapOf("user_id" to HSSessionManager.getInstance().session.uid)
                                )
                        }
                        1 -> {
                            AnalyticsUtils.getInstance()
                                .trackClickEvent(
                                    "design_main",
                                    "user_tag_question_2",
                                    mapOf("user_id" to HSSessionManager.getInstance().session.uid)
                                )
                        }
                        else -> {}
                    }
                    // The analytics event above fires on every onSelect call for clusters 0 and 1,
                    // before selectItem runs, even if the tap changes nothing.
                    cluster.selectItem(hsFilterItem)
                } else cluster
            }
        )
    }

    fun onCommit() {
        try {
            // Items are flattened in cluster order into one list, so the receiver sees the first
            // cluster's picks first.
            _args.value.eventKey.takeIf { it.isNotEmpty() }?.let { eventKey ->
                HSSurveyFilterUpdateEvent.MultiCluster(eventKey,
                    _args.value.clusters.flatMap {
                        it.selectedItems
                    }).post()
            }
        } catch (e: Exception) {
            // Any exception while building or posting the event is printed and dropped, so
            // onCommit never throws.
            e.printStackTrace()
        }

    }

}
