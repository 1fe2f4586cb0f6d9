/*
 * Describes one user row for display: the bean's fields with non-null follow and inviter flags,
 * plus text, link targets, a SpanBuild and two optional callbacks.
 */
package com.valrinor.hsprofile.model

import androidx.annotation.Keep
import com.valrinor.hsdesigncore.utils.span.SpanBuild

/**
 * Unlike the bean this class is not Serializable, and it holds function references.
 */
@Keep
data class MgmUserItemUiState(
    val avatar: String?,
    val name: String?,
    val valrinorId: String?,
    val inviteeUid: String?,
    val renders: String?,
    val points: String?,
    val stylerDays: String?,
    val inviterUid: String?,
    val followed: Boolean,
    val isInvitor: Boolean,
    val invitorMsg: String,
    val followEnable: Boolean,
    val profileName: String,
    val invitorJumpUrl: String,
    val jumpUrl: String,
    val subDescriptionBuild: SpanBuild,
    val isGoWebsite: Boolean,
    val beforeClickItem: (() -> Unit)?,
    val beforeClickFollowView: (() -> Unit)?,
)
