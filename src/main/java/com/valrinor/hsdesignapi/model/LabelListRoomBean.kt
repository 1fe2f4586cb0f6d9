/*
 * Holds a nullable list of LabelTypeBean groups, serializable as one object.
 */
package com.valrinor.hsdesignapi.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class LabelListRoomBean(
    val labelBizTypeList: List<LabelTypeBean>?
) : Serializable
