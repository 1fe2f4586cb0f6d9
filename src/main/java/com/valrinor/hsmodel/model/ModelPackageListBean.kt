/*
 * Wraps a nullable, mutable list of collections returned as one result.
 */
package com.valrinor.hsmodel.model

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class ModelPackageListBean(
    val result: MutableList<ModelCollectionInfo>?
) : Serializable
