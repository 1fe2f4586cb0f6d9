/*
 * Holds one filter cluster for a drop-down popup, read from saved state, and exposes it as UI
 * state whose items call back into onSelect. Each selection may log a click, replaces the cluster
 * with its updated copy and may post an update event, so the flow re-emits.
 */
package com.valrinor.hsdesigncore.widget.filter

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.allemex.businessimpl.track.firebase.AnalyticsUtils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

class HSDropDownPopViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    /**
     * When this key is absent, args is null, the cluster stays null and the flow emits only null.
     */
    private val args = savedStateHandle.get<HSSingleClusterFilterArgs>("__DROP_DOWN_POP_ARGS")

    private val _filterCluster = MutableStateFlow(args?.cluster)

    // 单个cluster点击事件
    fun onSelect(item: HSFilterItem) {
        // The click is tracked only when both the page name and the event name are non-empty.
        args?.utParams?.let { utParams ->
            utParams.utPageName?.takeIf { it.isNotEmpty() }?.let { utPageName ->
                utParams.utEventName?.takeIf { it.isNotEmpty() }?.let {
                    AnalyticsUtils.getInstance()
                        .trackClickEvent(utPageName, it, mapOf("tag_id" to item.value))
                }
            }
        }
        _filterCluster.value = _filterCluster.value?.selectItem(item)
        // The event carries only the clicked item, not the updated cluster, and is skipped for a
        // null or empty eventKey.
        args?.eventKey?.takeIf { it.isNotEmpty() }?.let { HSFilterUpdateEvent.SingleCluster(it, item).post() }
    }

    val filterCluster: Flow<HSFilterClusterUiState?> =
        _filterCluster.map { cluster -> cluster?.let { it.toUiState(this@HSDropDownPopViewModel::onSelect) } }
}
