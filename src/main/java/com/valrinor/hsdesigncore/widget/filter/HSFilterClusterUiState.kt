/*
 * Carries a cluster's id, name and item UI states for display.
 */
package com.valrinor.hsdesigncore.widget.filter

import androidx.annotation.Keep

@Keep
data class HSFilterClusterUiState(
    val id: String,
    val name: String,
    val items: List<HSFilterItemUiState>,
)
