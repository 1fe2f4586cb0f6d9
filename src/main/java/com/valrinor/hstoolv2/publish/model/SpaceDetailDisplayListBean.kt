/*
 * Room data for a design detail; the filtered renders are a list, while roomRenderList is kept as
 * a string.
 */
package com.valrinor.hstoolv2.publish.model

import androidx.annotation.Keep

@Keep
data class SpaceDetailDisplayListBean(
    var roomId: String? = null,//房间id
    var roomType: String? = null,//房间类型
    var roomTypeName: String? = null,//房间名称
    var selectedRoomRenderList: List<RenderListBean>? = null,//房间渲染图列表（过滤后）
    var roomRenderList: String? = null
)
