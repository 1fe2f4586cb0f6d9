/*
 * Holds the selectable label list, whose reference can be replaced.
 */
package com.valrinor.hstoolv2.publish.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class SelectableLabelUiState(
    var list: List<SelectableLabelModel>
) : Serializable
