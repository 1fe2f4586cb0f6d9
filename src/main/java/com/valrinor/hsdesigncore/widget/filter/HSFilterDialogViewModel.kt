/*
 * Holds the filter dialog's arguments in a state flow, rewrites them when an item is picked or
 * every cluster is reset, and posts the combined selection on commit. Readers collect a mapped
 * flow that turns each arguments value into UI state whose item callbacks call back into onSelect.
 */
package com.valrinor.hsdesigncore.widget.filter

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class HSFilterDialogViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    private val _args =
        MutableStateFlow<HSMultiClusterFilterArgs>(savedStateHandle["__HSFilterArgs"] ?: HSMultiClusterFilterArgs("",  listOf(),""))
    /**
     * Built anew on each access; each collection maps the current arguments value first, then
     * every later one.
     */
    val multiClusterFilterClusters: Flow<HSMultiClusterFilterUiState>
        get() = MultiClusterFilterClustersFlow(_args, this)

    fun onSelect(hsFilterItem: HSFilterItem) {
        _args.value = _args.value.let { arg->
            arg.copy( clusters = _args.value.clusters.map { cluster ->
            if (cluster.id == hsFilterItem.clusterId) {
                cluster.selectItem(hsFilterItem)
            } else {
                cluster
            }
        }
        ) }
    }

    fun onReset() {
        _args.value = _args.value.let { arg->
            arg.copy(clusters = _args.value.clusters.map { cluster ->
                cluster.selectItem(0)
            })
        }
    }

    fun onCommit() {
        // Nothing is posted when the event key is empty.
        val eventKey = _args.value.eventKey.takeIf { it.isNotEmpty() }
        eventKey?.apply {
            val items = _args.value.clusters.flatMap {
                it.selectedItems
            }
            val event = HSFilterUpdateEvent.MultiCluster(this,items)
            event.post()
        }
    }

    companion object {
    }
}
