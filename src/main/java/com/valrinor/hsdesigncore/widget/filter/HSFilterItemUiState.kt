/*
 * Display form of a filter option, carrying the callback run when tapped.
 */
package com.valrinor.hsdesigncore.widget.filter

import androidx.annotation.Keep

@Keep
data class HSFilterItemUiState(
    val clusterId:String,
    val name: String,
    val value: String?,
    val selected: Boolean,
    val onSelect:()->Unit
)
