/*
 * Holds one model collection's summary fields. Every field is nullable, so callers must handle
 * missing values.
 */
package com.valrinor.hsmodel.model

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class ModelCollectionInfo(
    val id: String?,
    val bannerUrl: String?,
    val enName: String?,
    val modelCount: Int?,
    val poolTrendTag: String?
) : Serializable
