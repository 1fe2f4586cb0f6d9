/*
 * Builds the display state for one row of the referral list from a MgmUserItemBean. toUiState
 * takes every value as a defaulted parameter, so callers can override any field. The defaults come
 * from the bean, from the signed-in user's profile through ApiCenter, and from the helper
 * functions below. getProfileName, getInvitorMsg and getDescriptionText read strings from
 * ActivityHelper's current activity. When there is no current activity they fall back to an empty
 * string or an empty SpanBuild.
 */
package com.valrinor.hsprofile.model

import android.graphics.Color
import android.net.Uri
import com.valrinor.hsdesigncore.utils.span.SpanBuild
import com.valrinor.hsprofile.R
import com.valrinor.hsprofileapi.IHSProfileApi
import com.talvario.android.common.ApiCenter
import com.talvario.android.common.value
import com.talvario.base.utils.ActivityHelper

//转化ui状态
fun MgmUserItemBean.toUiState(
    avatar: String = if (this.isInvitor == true) {
        // On the inviter row the avatar and name come from the signed-in user's own profile rather
        // than the bean. The trailing ?: "" only covers a null bean value on the other branch.
        ApiCenter.get(IHSProfileApi::class.java).getMyProfileAvatar().toString()
    } else {
        this.avatar
    } ?: "",//头像
    name: String = if (this.isInvitor == true) {
        "${ApiCenter.get(IHSProfileApi::class.java).getMyProfileFirstName()} ${ApiCenter.get(IHSProfileApi::class.java).getMyProfileLastName()}"
    } else {
        this.name
    } ?: "",//姓名
    valrinorId: String = this.valrinorId ?: "",//昵称
    inviteeUid: String = this.inviteeUid ?: "",//uidInvictee
    renders: String = "${this.renders}",//render数量
    points: String = "${this.points}",//points数量
    stylerDays: String = "${this.stylerDays}",//天数
    inviterUid: String = this.inviterUid ?: "",//uidInviter
    followed: Boolean = this.followed.value(),//是否已经follow
    isInvitor: Boolean = this.isInvitor.value(),//是否是邀请人
    invitorMsg: String = this.getInvitorMsg(),//邀请信息
    followEnable: Boolean = this.inviteeUid != ApiCenter.get(IHSProfileApi::class.java).getMyProfileUid(),
    subDescriptionBuild: SpanBuild = this.getDescriptionText(),
    profileName: String = this.getProfileName(),
    invitorJumpUrl: String = Uri.parse("valrinor://m.valrinor.com/userProfile").buildUpon()
        .appendQueryParameter("uid", this.inviterUid).build().toString(),
    jumpUrl: String = Uri.parse("valrinor://m.valrinor.com/userProfile").buildUpon()
        .appendQueryParameter(
            "uid",
            if (isInvitor) {
                // This reads the isInvitor parameter declared above, not the bean field. A caller
                // that overrides isInvitor therefore also changes which uid goes into the link.
                ApiCenter.get(IHSProfileApi::class.java).getMyProfileUid()
            } else {
                this.inviteeUid
            }
        )
        .build().toString(),
    isGoWebsite: Boolean = this.canGoWebsite(),
    beforeClickItem: (() -> Unit)? = null,
    beforeClickFollowView: (() -> Unit)? = null
): MgmUserItemUiState {
    // Arguments are positional and must follow the constructor's order. That order differs from
    // the parameter list here, for example subDescriptionBuild comes after jumpUrl.
    return MgmUserItemUiState(
        avatar,
        name,
        valrinorId,
        inviteeUid,
        renders,
        points,
        stylerDays,
        inviterUid,
        followed,
        isInvitor,
        invitorMsg,
        followEnable,
        profileName,
        invitorJumpUrl,
        jumpUrl,
        subDescriptionBuild,
        isGoWebsite,
        beforeClickItem,
        beforeClickFollowView
    )
}

/**
 * Returns "<name>'s <profile label>" only for an inviter row while an activity is current.
 * Otherwise it returns an empty string.
 */
fun MgmUserItemBean.getProfileName(): String {
    if (isInvitor == true) {
        val activity =
            ActivityHelper.getCurrentActivity()
        if (activity != null) {
            return "${name}'s ${activity.getString(R.string.hs_mgm_page_userProfile)}"
        }
    }
    return ""
}

/**
 * Returns "<invited-by label> <name>" under the same two conditions as getProfileName. Otherwise
 * it returns an empty string.
 */
fun MgmUserItemBean.getInvitorMsg(): String {
    if (isInvitor == true) {
        val activity =
            ActivityHelper.getCurrentActivity()
        if (activity != null) {
            return "${activity.getString(R.string.hs_mgm_invited_by)} $name"
        }
    }
    return ""
}

//是否让前往网站
fun MgmUserItemBean.canGoWebsite(): Boolean {
    // True only when renders, points and stylerDays are each the string "0" and exchangeGifts is
    // 0. A null in any of them gives false. aigcCount is not checked, so renders "0", points "0",
    // stylerDays "0", exchangeGifts 0 and aigcCount 5 still gives true.
    return "0" == renders && "0" == points && "0" == stylerDays && exchangeGifts == 0
}

/**
 * Builds the coloured reward summary under a row.
 */
fun MgmUserItemBean.getDescriptionText(): SpanBuild {
    val stringBuild = SpanBuild.get()
    val activity =
        ActivityHelper.getCurrentActivity()
    // Without a current activity no labels can be read, so an empty SpanBuild is returned.
    if (null != activity) {
        // When canGoWebsite is true only the go-website prompt is shown. Any nonzero aigcCount is
        // then left out.
        if (!this.canGoWebsite()) {
            // Each nonzero count is added as "+", the number, a space, its label and three spaces.
            // For example, renders "3" and points "0" produce only "+3 <renders label>   ". A null
            // or "0" count is skipped.
            if (null != this.renders && "0" != this.renders) {
                stringBuild.append("+")
                    .setTextColor(Color.parseColor("#999999"))
                    .append("${this.renders}")
                    .setTextColor(Color.parseColor("#7D53D8"))
                    .append(" ")
                    .append(activity.getString(R.string.hs_mgm_renders))
                    .setTextColor(Color.parseColor("#999999"))
                    .append("   ")
            }
            if (null != points && "0" != points) {
                stringBuild.append("+")
                    .setTextColor(Color.parseColor("#999999"))
                    .append("${points}")
                    .setTextColor(Color.parseColor("#FEBA68"))
                    .append(" ")
                    .append(activity.getString(R.string.hs_mgm_points))
                    .setTextColor(Color.parseColor("#999999"))
                    .append("   ")
            }
            if (null != stylerDays && "0" != stylerDays) {
                stringBuild.append("+")
                    .setTextColor(Color.parseColor("#999999"))
                    .append("${stylerDays}")
                    .setTextColor(Color.parseColor("#FFD000"))
                    .append(" ")
                    .append(activity.getString(R.string.hs_mgm_days))
                    .setTextColor(Color.parseColor("#999999"))
                    .append("   ")
            }
            // exchangeGifts and aigcCount are compared as numbers, unlike the three string counts
            // above.
            if (null != exchangeGifts && 0 != exchangeGifts) {
                stringBuild.append("+")
                    .setTextColor(Color.parseColor("#999999"))
                    .append("${exchangeGifts}")
                    .setTextColor(Color.parseColor("#FF5C00"))
                    .append(" ")
                    .append(activity.getString(R.string.hs_mgm_claim_referral_gift))
                    .setTextColor(Color.parseColor("#999999"))
                    .append("   ")
            }
            if (null != aigcCount && 0 != aigcCount) {
                stringBuild.append("+")
                    .setTextColor(Color.parseColor("#999999"))
                    .append("${aigcCount}")
                    .setTextColor(Color.parseColor("#2C8CD6"))
                    .append(" ")
                    .append(activity.getString(R.string.hs_ai_credits))
                    .setTextColor(Color.parseColor("#999999"))
                    .append("   ")
            }
        } else {
            stringBuild.setTextColor(Color.parseColor("#999999"))
                .append(activity.getString(R.string.hs_mgm_gowebsite))
        }
    }
    return stringBuild
}
