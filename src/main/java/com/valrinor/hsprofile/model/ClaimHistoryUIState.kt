package com.valrinor.hsprofile.model

import androidx.annotation.Keep
import com.valrinor.hsdesigncore.utils.span.SpanBuild

/**
 *  Description : 领取历史状态
 */

@Keep
data class ClaimHistoryUIState(
    val giftName: String,
    val giftType: Int,
    val type: Int,
    val icon: Int,
    val timeText: String,
    val countText: SpanBuild
)
