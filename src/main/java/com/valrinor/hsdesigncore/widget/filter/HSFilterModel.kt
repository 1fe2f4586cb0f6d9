/*
 * Extension functions that turn label data into filter items and turn clusters and items into UI
 * states. Select callbacks and argument suppliers are attached during the mapping.
 */
package com.valrinor.hsdesigncore.widget.filter

import com.valrinor.hsdesignapi.model.LabelItemBean

//region UiState mapper
internal fun LabelItemBean.mapToHSFilterItem(selected: Boolean): HSFilterItem? {
    // A null or empty bizType or labelName makes the whole mapping return null, so the caller gets
    // no item.
    val clusterId = bizType?.takeIf { it.isNotEmpty() } ?: return null
    val filterName = labelName?.takeIf { it.isNotEmpty() } ?: return null

    return HSFilterItem(
        clusterId = clusterId,
        name = filterName,
        value = id,
        selected = selected
    )
}

internal fun HSFilterCluster.toDropDownTagUiState(
    onObtainSingleFilterArgs: () -> HSSingleClusterFilterArgs
): HSDropDownTagItemUiState {

    val selectedItem = selectedItem
    val dropDownTagId = id
    // The selected item's name is shown only when an item is selected and its value is non-null;
    // otherwise, or if that gives null, the cluster name is used.
    val dropDownTagName = if (selectedItem != null && selectedItem.value != null) {
        selectedItem.name
    } else {
        null
    }.takeIf { it != null } ?: name
    // Uses the same condition as the name, so the tag is dark exactly when a selected value is
    // shown.
    val dropDownTagDark = selectedItem?.value != null

    return HSDropDownTagItemUiState(
        dropDownTagId,
        dropDownTagName,
        dropDownTagDark,
        onObtainSingleFilterArgs
    )
}

internal fun HSFilterCluster.toUiState(onSelect: (HSFilterItem) -> Unit): HSFilterClusterUiState {
    // Each lambda captures its own filterItem, so onSelect receives the original model for the
    // tapped item.
    return HSFilterClusterUiState(id, name, items.map { filterItem ->
        filterItem.toUiState { onSelect(filterItem) }
    })
}

internal fun HSFilterItem.toUiState(onSelect: () -> Unit): HSFilterItemUiState {
    return HSFilterItemUiState(clusterId, name, value, selected, onSelect)
}
//endregion
