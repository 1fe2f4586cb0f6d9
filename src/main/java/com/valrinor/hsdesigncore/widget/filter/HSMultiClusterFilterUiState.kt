/*
 * Cluster UI states with a title; unlike the arguments, not Serializable.
 */
package com.valrinor.hsdesigncore.widget.filter

import androidx.annotation.Keep

@Keep
data class HSMultiClusterFilterUiState(
    val clusters: List<HSFilterClusterUiState>,
    val title: CharSequence
)
