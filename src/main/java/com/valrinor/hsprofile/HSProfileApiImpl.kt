/*
 * Implements the profile API as a stateless facade: profile reads, syncing and listeners go to the
 * UserProfileManager singleton, follow changes and their event flows go to
 * HSRelationshipManagerKt, action counting goes to UserAction and feedback goes to
 * FeedbackManager. Its own logic is limited to mapping guide-type strings to enum values, the
 * fire-and-forget activity report, and the nested factory that creates the follow-related views.
 */
package com.valrinor.hsprofile

import android.content.Context

import androidx.lifecycle.LifecycleOwner

import com.alibaba.fastjson.JSONObject
import com.valrinor.hsprofile.request.UserLogRequest
import com.valrinor.hsprofile.useraction.UserAction
import com.valrinor.hsprofile.utils.FeedbackManager
import com.valrinor.hsprofile.widget.EmptyToFollowView
import com.valrinor.hsprofile.widget.HSFollowView
import com.valrinor.hsprofile.widget.RecommendFollowListView
import com.valrinor.hsprofileapi.IHSProfileApi
import com.valrinor.hsprofileapi.UserActionType
import com.valrinor.hsprofileapi.interf.IGuideTypeCallback
import com.valrinor.hsprofileapi.interf.IHSEmptyToFollowView
import com.valrinor.hsprofileapi.interf.IHSFollowView
import com.valrinor.hsprofileapi.interf.IHSRecommendFollowView
import com.valrinor.hsprofileapi.interf.IProfileBusinessViewFactory
import com.valrinor.hsprofileapi.interf.OnUserProfileUpdateListener
import com.valrinor.hsprofileapi.model.RelationshipChangeEvent
import com.valrinor.hsprofileapi.model.RelationshipModel
import com.valrinor.hsprofileapi.model.UserProfileModel
import com.talvario.android.common.appScope
import com.talvario.android.common.toJSON
import com.talvario.android.network.sendRaw

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class HSProfileApiImpl: IHSProfileApi {


    override fun refreshMyProfile() {
        UserProfileManager.getInstance().syncMyProfile()
    }

    override val myProfileModel: UserProfileModel?
        get() = UserProfileManager.getInstance().myProfileModel

    override fun registerMyProfileUpdateListener(listener: OnUserProfileUpdateListener) {
        UserProfileManager.getInstance().registerMyProfileUpdateListener(listener)
    }

    override fun unregisterMyProfileUpdateListener(listener: OnUserProfileUpdateListener) {
        UserProfileManager.getInstance().unregisterMyProfileUpdateListener(listener)
    }

    /**
     * Any value other than exactly "OLD_TOOL" or "NEW_TOOL", including null or a different letter
     * case, is reported as GuideType.None, so each reply from the manager produces exactly one
     * callback.
     */
    override fun getGuideType(callback: IGuideTypeCallback) {
        UserProfileManager.getInstance().getGuideType {
            if (it == "OLD_TOOL"){
                callback.onGuideType(IGuideTypeCallback.GuideType.OldTool)
            }else if (it == "NEW_TOOL"){
                callback.onGuideType(IGuideTypeCallback.GuideType.NewTool)
            }else{
                callback.onGuideType(IGuideTypeCallback.GuideType.None)
            }
        }
    }

    override fun notifyGuideFinish() {
        UserProfileManager.getInstance().updateNewUserFlag()
    }

    override fun changeFollowState(relationshipModel: RelationshipModel) {
        HSRelationshipManagerKt.doFollowStateChange(relationshipModel)
    }

    override fun relationshipChangeEvent(): Flow<RelationshipChangeEvent> {
        return HSRelationshipManagerKt.relationshipChangeEvent
    }

    override fun followListChangeEvent(lifecycleOwner: LifecycleOwner): Flow<Unit> {
        return HSRelationshipManagerKt.followListChangeEvent(lifecycleOwner)
    }

    /**
     * Returns the same ProfileBusinessViewFactory object on every read.
     */
    override val businessViewFactory: IProfileBusinessViewFactory
        get() = ProfileBusinessViewFactory

    override fun countUserAction(actionType: UserActionType) {
        UserAction.count(actionType)
    }

    override fun logUser() {
        // With no uid known, the report is skipped silently; otherwise it is launched on appScope,
        // so the caller returns at once and the send result is not inspected.
        val uid = UserProfileManager.getInstance().myUid ?: return
        appScope.launch {
            val request = UserLogRequest("user active report,userId:$uid,platform:android")
            request.sendRaw()
        }
    }

    override suspend fun feedback(
        imageList: List<String>,
        description: String,
        reasonType: String,
        extras: Map<String, String>
    ) {
        // Extras are serialized with toJSON and cast to JSONObject before the suspend call, so
        // this function suspends until FeedbackManager finishes.
        FeedbackManager.feedback(
            imageList,
            description,
            reasonType,
            extras.toJSON() as JSONObject
        )
    }
    /**
     * Each obtain call constructs a new view bound to the given Context and nothing is cached, so
     * two calls yield two distinct views.
     */
    object ProfileBusinessViewFactory: IProfileBusinessViewFactory {
        override fun obtainFollowView(context: Context): IHSFollowView {
            return HSFollowView(context)
        }

        override fun obtainEmptyToFollowView(context: Context): IHSEmptyToFollowView {
            return EmptyToFollowView(context)
        }

        override fun obtainRecommendFollowListView(context: Context): IHSRecommendFollowView {
            return RecommendFollowListView(context)
        }
    }

}
