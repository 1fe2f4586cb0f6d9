/*
 * Holds what one recommended-user row needs to render: profile fields, VIP and follow flags, its
 * designs, and two nullable callbacks tied to tapping the row or follow control.
 */
package com.valrinor.hsprofile.model

import androidx.annotation.Keep
import com.valrinor.hsdesignapi.model.DesignBean

@Keep
data class RecommendUserItemUiState(
    val id: String,
    val name: String,
    val valrinorId: String,
    val avatar: String,
    val subDescription: String,
    val isHero: Boolean,
    val isFollowing: Boolean,
    val followEnable: Boolean,
    val isVip: Boolean,
    val jumpUrl: String,
    val designs: List<DesignBean>,
    val beforeClickItem: (() -> Unit)?,
    val beforeClickFollowView: (() -> Unit)?,
)
