/*
 * Serializable holder for one model package's id, cover image, names and optional model list, kept
 * intact by @Keep.
 */
package com.valrinor.hsmodel.view.collection

import androidx.annotation.Keep

import com.valrinor.hsmodel.model.ModelInfo

import java.io.Serializable

@Keep
data class ModelPackageBean(
    val modelList: List<ModelInfo>?,
    val id: String,//组id
    val appBannerUrl: String,//分类封面图片
    val enName: String,//英文名称
    val poolTrendTag: String//分组名称
) : Serializable
