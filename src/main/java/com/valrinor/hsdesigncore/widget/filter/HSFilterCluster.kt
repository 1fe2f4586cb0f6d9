/*
 * Holds one named group of filter items and reads its selection. Each select method returns a copy
 * with every item's selected flag recomputed, leaving this instance unchanged.
 */
package com.valrinor.hsdesigncore.widget.filter

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class HSFilterCluster(
    val id: String,
    val name: String,
    val items: List<HSFilterItem>,
) : Serializable {

    val selectedItem: HSFilterItem?
        get() {
            // First selected item, or null if none is selected
            return items.find { it.selected }
        }

    val selectedItems: List<HSFilterItem>
        get() {
            return items.filter { it.selected }
        }

    fun selectItem(hsFilterItem: HSFilterItem?): HSFilterCluster {
        // A null item, or one from another cluster, returns this unchanged.
        return if (hsFilterItem == null || hsFilterItem.clusterId != id) {
            this
        } else {
            // Items are matched by value, so all items sharing that value become selected: values
            // [a, b, a] with a picked give [true, false, true].
            copy(
                items = List(items.size) { index ->
                    val source = items[index]
                    source.copy(
                        selected = source.value == hsFilterItem.value,
                    )
                }
            )
        }
    }

    /**
     * An index outside 0 until items.size marks every item unselected.
     */
    fun selectItem(index: Int): HSFilterCluster {
        return copy(
            items = List(items.size) { i ->
                val source = items[i]
                source.copy(
                    selected = index == i,
                )
            }
        )
    }

    fun selectItems(items: List<HSFilterItem>?): HSFilterCluster {
        // Null or empty input keeps the current selection instead of clearing it.
        return if (items.isNullOrEmpty()) {
            this
        } else {
            copy(
                items = this.items.map { source ->
                    val selected = items.any { it.clusterId == source.clusterId && it.value == source.value }
                    source.copy(
                        selected = selected,
                    )
                }
            )
        }
    }

}
