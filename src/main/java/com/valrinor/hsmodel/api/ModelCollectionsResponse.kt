package com.valrinor.hsmodel.api

import androidx.annotation.Keep

import com.valrinor.hsmodel.model.ModelCollectionInfo

import java.io.Serializable

/**
 * 套餐模型列表-response
 */
@Keep
data class ModelCollectionsResponse(
    val result: List<ModelCollectionInfo>
) : Serializable
