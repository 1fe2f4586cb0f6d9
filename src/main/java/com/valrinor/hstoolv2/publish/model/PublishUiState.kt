/*
 * Collects the publish screen's state in one read-only value, from publish details and label
 * choices to error and render-tip flags.
 */
package com.valrinor.hstoolv2.publish.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class PublishUiState(
    val publishInfo: DesignPublishInfo,
    val publishType: PublishType,
    val canEditContest: Boolean,
    val canPublish: Boolean,
    val styleLabelBean: LabelResponseBean.LabelBean?,
    val roomLabelBean: LabelResponseBean.LabelBean?,
    val loadError: Boolean,
    val showRenderTip: Boolean
) : Serializable
