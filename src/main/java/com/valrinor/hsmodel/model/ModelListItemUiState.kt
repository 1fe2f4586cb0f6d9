/*
 * Two kinds of list row: a single model with its collect callback, or a model package.
 */
package com.valrinor.hsmodel.model

import androidx.annotation.Keep

import com.valrinor.hsmodel.api.ModelPackagePageListData

import java.io.Serializable

sealed class ModelListItemUiState {
    /**
     * The onCollect lambda is part of equals and hashCode, so rows holding different lambda
     * instances compare unequal.
     */
    @Keep
    data class Model(val data: ModelInfo, val onCollect: (ModelInfo) -> Unit) : ModelListItemUiState(),
        Serializable

    @Keep
    data class ModelPackage(val data: ModelPackagePageListData) : ModelListItemUiState(), Serializable
}
