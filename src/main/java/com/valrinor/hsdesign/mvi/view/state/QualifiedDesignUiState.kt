/*
 * Display fields for one design entry; @Keep guards them from shrinking.
 */
package com.valrinor.hsdesign.mvi.view.state

import androidx.annotation.Keep

@Keep
data class QualifiedDesignUiState(
    val id: String,
    val title: String,
    val description: String,
    val image: String,
    val caseFrom: Int
)
