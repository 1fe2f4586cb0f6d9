/*
 * Pairs one entry with its selected flag and click callback.
 */
package com.valrinor.hsmodel.view.adapter

import com.valrinor.hsmodel.model.MetaTierChild

data class MetaTierChildUiState(
    val selected: Boolean,
    val data: MetaTierChild,
    val onClick: (MetaTierChild) -> Unit
)
