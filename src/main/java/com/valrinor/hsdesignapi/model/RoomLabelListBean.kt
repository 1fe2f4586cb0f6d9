/*
 * Wraps a nullable list of room label groups as a Serializable value.
 */
package com.valrinor.hsdesignapi.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class RoomLabelListBean(
    val result: List<RoomLabelTypeBean>?
):Serializable
