package com.valrinor.hsdesigncore.state

import androidx.annotation.Keep
import com.valrinor.hsdesignapi.model.AwardType

/**
 * 设计竞赛信息ui model
 */
@Keep
data class DesignItemContestUiState(
    val id: String,
    val name: String,

    val isAwarded: Boolean,
    val awardType: AwardType,
    val rank: Int
)
