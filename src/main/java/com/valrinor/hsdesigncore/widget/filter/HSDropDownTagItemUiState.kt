/*
 * Holds one drop-down tag row's label, expanded flag and a supplier of its popup filter arguments.
 */
package com.valrinor.hsdesigncore.widget.filter

import androidx.annotation.Keep

@Keep
data class HSDropDownTagItemUiState(
    val clusterId: String,
    val name: String,
    val expanded: Boolean,
    val onObtainSingleFilterArgs: () -> HSSingleClusterFilterArgs,
)
