package com.valrinor.hsmodel.api

import androidx.annotation.Keep

import com.valrinor.hsmodel.model.ModelInfo

import java.io.Serializable

/**
 * 收集夹中的模型条目
 */
@Keep
data class BoardModelBean(
    val item: ModelInfo
) : Serializable
