/*
 * Serializable wrapper for a nullable list of ModelInfo results, marked @Keep.
 */
package com.valrinor.hsmodel.view.collection

import androidx.annotation.Keep
import com.valrinor.hsmodel.model.ModelInfo
import java.io.Serializable

@Keep
data class ModelInfoListBean(
    val result: List<ModelInfo>?
) : Serializable
