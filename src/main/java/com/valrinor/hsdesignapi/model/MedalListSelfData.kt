/*
 * Serializable medal type, with its code and name, grouping a nullable list of MedalClassifyData.
 */
package com.valrinor.hsdesignapi.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class MedalListSelfData(
    val medalTypesCode: String?,
    val medalTypesName: String?,
    val classifyList: List<MedalClassifyData>?
) : Serializable
