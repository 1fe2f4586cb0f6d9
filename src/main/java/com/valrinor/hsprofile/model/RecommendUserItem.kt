/*
 * Maps a RecommendUserItemBean to a RecommendUserItemUiState. Every UI field is a default
 * parameter computed from the bean's user, so callers override only what differs. Missing user
 * data falls back to empty strings, zero counts or false flags, and designs fall back to an empty
 * list.
 */
package com.valrinor.hsprofile.model

import android.net.Uri

import com.allemex.businessimpl.common.utils.HSFormatUtils
import com.valrinor.hsdesignapi.model.DesignBean
import com.valrinor.hsprofileapi.IHSProfileApi
import com.talvario.android.common.ApiCenter
import com.talvario.android.common.value

fun RecommendUserItemBean.toUiState(
    id: String = this.user?.id ?: "",
    name: String = "${this.user?.firstName ?: ""} ${this.user?.lastName ?: ""}",
    valrinorId: String = "@${this.user?.valrinorId}",
    avatar: String = this.user?.avatar ?: "",
    subDescription: String = HSFormatUtils.formatUserSubDescription(
        this.user?.followerCount ?: 0,
        this.user?.designCount ?: 0
    ),
    isHero: Boolean = this.user?.isHero.value(),
    isFollowing: Boolean = this.user?.isfollowing.value(),
    followEnable: Boolean = this.user?.id !=
            ApiCenter.get(IHSProfileApi::class.java).getMyProfileUid(),
    isVip: Boolean = this.user?.stylerMemberShip.value(),
    jumpUrl: String = Uri.parse("example://m.app.example/userProfile")
        .buildUpon().appendQueryParameter("uid", this.user?.id)
        .build().toString(),
    designs: List<DesignBean>? = this.designs,
    beforeClickItem: (() -> Unit)? = null,
    beforeClickFollowView: (() -> Unit)? = null,
) = RecommendUserItemUiState(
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
    designs = designs.orEmpty(),
    beforeClickItem = beforeClickItem,
    beforeClickFollowView = beforeClickFollowView
)
