/*
 * Filter selection events keyed by a string and posted on HSBus. The single variant wraps its one
 * item in a list, so both expose result as a list.
 */
package com.valrinor.hsdesigncore.widget.filter

import com.allemex.businessimpl.common.bus.HSBus

sealed class HSFilterUpdateEvent(
    val key: String,
    val result: List<HSFilterItem>,
) {
    //single selection
    class SingleCluster(key: String, result: HSFilterItem) : HSFilterUpdateEvent(key, listOf(result))

    //multi selection
    class MultiCluster(key: String, result: List<HSFilterItem>) : HSFilterUpdateEvent(key, result)

    fun post() {
        HSBus.post(this)
    }
}
