/*
 * Pairs a ModelBoardInfo with a no-argument click callback for display.
 */
package com.valrinor.hsmodel.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ModelBoardUiState(val data: ModelBoardInfo, val onClick: () -> Unit) : Serializable
