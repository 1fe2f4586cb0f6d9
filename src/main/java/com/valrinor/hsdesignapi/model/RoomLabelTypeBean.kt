/*
 * Pairs a nullable scene type code and name with its nullable list of label types.
 */
package com.valrinor.hsdesignapi.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class RoomLabelTypeBean(
    val sceneTypeCode: String?,
    val sceneTypeName: String?,
    val labelBizTypeList: List<LabelTypeBean>?
):Serializable
