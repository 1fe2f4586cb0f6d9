/*
 * Holds the display state for one user row, plus an extension that builds it from a UserItemBean.
 * The extension gives every nullable source field a non-null default. Each default can be
 * overridden by passing that argument, and both click callbacks default to null.
 */
package com.valrinor.hsprofile.model

import androidx.annotation.Keep
import com.valrinor.hsdesignapi.model.MedalListLimitResponse
import android.net.Uri
import com.allemex.businessimpl.common.utils.HSFormatUtils
import com.valrinor.hsprofileapi.IHSProfileApi
import com.talvario.android.common.ApiCenter
import com.talvario.android.common.value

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

/**
 * If both names are null, name becomes a single space, and "Ana" with no last name gives "Ana ".
 * Missing follower or design counts are formatted as 0. followEnable is false only when the id
 * equals the uid returned for the own profile. jumpUrl appends a uid query parameter that carries
 * the raw id.
 */
fun UserItemBean.toUiState(
    id: String = this.id ?: "",
    name: String = "${this.firstName ?: ""} ${this.lastName ?: ""}",
    valrinorId: String = "@${this.valrinorId}",
    avatar: String = this.avatar ?: "",
    subDescription: String = HSFormatUtils.formatUserSubDescription(this.followerCount ?: 0, this.designCount ?: 0),
    isHero: Boolean = this.isHero.value(),
    isFollowing: Boolean = this.isfollowing.value(),
    followEnable: Boolean = this.id != (ApiCenter.get(IHSProfileApi::class.java).getMyProfileUid()),
    isVip: Boolean = this.stylerMemberShip.value(),
    jumpUrl: String = Uri.parse("valrinor://m.valrinor.com/userProfile")
        .buildUpon().appendQueryParameter("uid", this.id).build().toString(),
    userMedal: MedalListLimitResponse? = this.userMedal,
    beforeClickItem: (() -> Unit)? = null,
    beforeClickFollowView: (() -> Unit)? = null
) : UserItemUiState {
    return UserItemUiState(
        id = id,
        name = name,
        valrinorId = valrinorId,
        avatar = avatar,
        subDescription = subDescription,
        isHero = isHero,
        isFollowing = isFollowing,
        followEnable = followEnable,
        isVip = isVip,
        jumpUrl = jumpUrl,
        userMedal = userMedal,
        beforeClickItem = beforeClickItem,
        beforeClickFollowView = beforeClickFollowView
    )
}
