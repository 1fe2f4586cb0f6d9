/*
 * Serializable data for one model package, carrying its display text and images plus a nested list
 * of ModelListData; every field is nullable.
 */
package com.valrinor.hsmodel.api

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ModelPackagePageListData(
    val id: String?,
    val cnName: String?,
    val coverUrl: String?,
    val bannerUrl: String?,
    val appBannerUrl: String?,
    val enName: String?,
    val poolTrendTag: String?,
    val modelCount: String?,
    val sellType: String?,
    val modelListData: List<ModelListData>?,
) : Serializable
