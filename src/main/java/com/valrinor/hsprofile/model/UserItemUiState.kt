package com.valrinor.hsprofile.model

import androidx.annotation.Keep

import com.valrinor.hsdesignapi.model.MedalListLimitResponse

/**
 * Non-null display state for one user row. The click hooks are optional and run before the default
 * action.
 */
@Keep
data class UserItemUiState(
    val id: String,
    val name: String,
    val valrinorId: String,
    val avatar: String,
    val subDescription: String,
    val isHero: Boolean,
    val isFollowing: Boolean,
    val followEnable: Boolean,
    val isVip:Boolean,
    val jumpUrl: String,
    val userMedal:MedalListLimitResponse? = null,
    val beforeClickItem: (() -> Unit)?,
    val beforeClickFollowView: (() -> Unit)?
)
