/*
 * Immutable UI state for one answer card, with its selected flag and the callback a tap on the
 * card invokes.
 */
package com.talvario.valrinor.beans

import androidx.annotation.Keep

@Keep
data class AnswersClusterUiState(
    val id: String?,
    val name: String?,
    val bgImage: String?,
    val selectedBgImage: String?,
    val selected: Boolean = false,
    val item: AnswersBean?,
    val onSelect: (AnswersClusterUiState) -> Unit
)
