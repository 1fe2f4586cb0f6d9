package com.valrinor.hsdesigncore.state

import androidx.annotation.Keep
import com.valrinor.hsdesignapi.model.MedalListLimitResponse

/**
 * 设计作者信息ui model
 */
@Keep
data class DesignItemAuthorUiState(
    val id: String,
    val avatar: String,
    val name: String,

    val isHero: Boolean,
    val isVip: Boolean,

    val isFollowing: Boolean,
    val userMedal: MedalListLimitResponse?,
)
