/*
 * Carries one meta tier, whether it is selected, and its click handler.
 */
package com.valrinor.hsmodel.view.adapter

import com.valrinor.hsmodel.model.MetaTier

data class MetaTierUiState(val selected: Boolean, val data: MetaTier, val onClick: (data: MetaTier) -> Unit)
