/*
 * Board of models: itemCount is a String, products arrive as a ModelInfo list, and publicStatus
 * and whetherDefault default to 0.
 */
package com.valrinor.hsmodel.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ModelBoardInfo(
    val id: String? = null,
    val name: String? = null,
    val itemCount: String? = null,
    val publicStatus: Int? = 0,
    val productIdList: List<ModelInfo>? = null,
    val userId: String? = null,
    val whetherDefault: Int? = 0
) : Serializable
