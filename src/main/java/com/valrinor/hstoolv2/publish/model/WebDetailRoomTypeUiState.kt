/*
 * Links a room id and type name to its selected renders, all mutable and null by default.
 */
package com.valrinor.hstoolv2.publish.model

import androidx.annotation.Keep

@Keep
data class WebDetailRoomTypeUiState(
    var roomId: String? = null,
    var roomTypeName: String? = null,
    var selectedRoomRenderList: MutableList<RenderListBean>? = null,
)
