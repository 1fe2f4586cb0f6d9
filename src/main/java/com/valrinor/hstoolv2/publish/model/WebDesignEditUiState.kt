/*
 * Groups design details, publish type, permission flags, chosen style and room labels, and load or
 * tip flags into one value.
 */
package com.valrinor.hstoolv2.publish.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Floor plan and room type list default to null, so callers may leave them out.
 */
@Keep
data class WebDesignEditUiState(
    val publishInfo: WebDesignDetailBean,
    val publishType: PublishType,
    val canEditContest: Boolean,
    val canPublish: Boolean,
    val styleLabelBean: LabelResponseBean.LabelBean?,
    val roomLabelBean: LabelResponseBean.LabelBean?,
    val loadError: Boolean,
    val showRenderTip: Boolean,
    val floorPlanInfo: FloorPlanInfo? = null,
    val roomTypeList: MutableList<WebDetailRoomTypeUiState>? = null,
) : Serializable
