/*
 * Defines the profile service contract, with the signed-in user's state exposed through
 * myProfileModel. Every default helper here reads that one property, so while no profile is loaded
 * they return null or false instead of throwing. Guide flow, update listeners, refresh, analytics
 * and follow changes are left to the implementer. Relationship and follow-list changes are
 * delivered as Flows. feedback suspends, so it must be called from a coroutine.
 */
package com.valrinor.hsprofileapi

import androidx.lifecycle.LifecycleOwner
import com.valrinor.hsprofileapi.interf.IGuideTypeCallback
import com.valrinor.hsprofileapi.interf.IProfileBusinessViewFactory
import com.valrinor.hsprofileapi.interf.OnUserProfileUpdateListener
import com.valrinor.hsprofileapi.model.RelationshipChangeEvent
import com.valrinor.hsprofileapi.model.RelationshipModel
import com.valrinor.hsprofileapi.model.UserProfileModel
import kotlinx.coroutines.flow.Flow

/**
 * isMyself rejects a null or empty uid before comparing, so an empty id never matches even when
 * the loaded profile's uid is also empty; the comparison is case-sensitive.
 */
interface IHSProfileApi {

    /**
     * 是否为本人
     */
    fun isMyself(uid: String?) = uid.isNullOrEmpty().not() && uid.equals(myProfileModel?.uid)

    /**
     * 用户VIP
     */
    fun getMyProfileIsVip() = (myProfileModel?.vip == true)

    /**
     * Null when no profile is loaded, or when the loaded profile has no valrinorId.
     */
    val valrinorId: String?
        get() = myProfileModel?.valrinorId

    /**
     * VIP成员
     */
    fun getMyProfileIsVipMember(): Boolean {
        // The user counts as a member when any of the four checks holds. For example, memberType 3
        // with vip and subscriptionVip both false still returns true. A null profile, or
        // memberType 1 with neither flag set, returns false.
        return (myProfileModel?.vip == true)
                || (myProfileModel?.subscriptionVip == true)
                || (myProfileModel?.memberType == 2)
                || (myProfileModel?.memberType == 3)
    }

    /**
     * 获取本人UID
     */
    fun getMyProfileUid() = myProfileModel?.uid

    /**
     * 获取本人Avatar
     */
    fun getMyProfileAvatar() = myProfileModel?.avatarUrl

    /**
     * 获取本人firstName
     */
    fun getMyProfileFirstName() = myProfileModel?.firstName

    /**
     * 获取本人lastName
     */
    fun getMyProfileLastName() = myProfileModel?.lastName

    /**
     * 获取已登录的用户信息
     */
    val myProfileModel: UserProfileModel?

    /**
     * 获取引导类型
     */
    fun getGuideType(callback: IGuideTypeCallback)

    /**
     * 新手引导完成
     */
    fun notifyGuideFinish()

    /**
     * 注册用户更新监听
     */
    fun registerMyProfileUpdateListener(listener: OnUserProfileUpdateListener)

    /**
     * 取消注册用户更新监听
     */
    fun unregisterMyProfileUpdateListener(listener: OnUserProfileUpdateListener)

    /**
     * 刷新用户信息
     */
    fun refreshMyProfile()

    /**
     * 埋点用户信息
     */
    fun logUser()

    /**
     * 用户数据埋点统计
     */
    fun countUserAction(actionType: UserActionType)

    /**
     * 用户关注列表变化事件
     */
    fun followListChangeEvent(lifecycleOwner: LifecycleOwner): Flow<Unit>

    /**
     * 用户关系变化事件
     */
    fun relationshipChangeEvent(): Flow<RelationshipChangeEvent>

    /**
     * 变更关注状态
     */
    fun changeFollowState(relationshipModel: RelationshipModel)

    /**
     * 用户相关 UI组装工厂
     */
    val businessViewFactory: IProfileBusinessViewFactory

    /**
     * 提交反馈信息
     */
    suspend fun feedback(
        imageList: List<String>,
        description: String,
        reasonType: String,
        extras: Map<String, String>
    )
}
