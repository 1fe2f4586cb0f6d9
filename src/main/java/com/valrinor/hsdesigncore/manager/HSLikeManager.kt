/*
 * Flips a like locally, publishes the changed model on likeEvent, then sends an add or cancel
 * request in the background on appScope. toggleLike changes the caller's model in place and
 * returns that same instance, so the caller sees the new state before any event or request runs.
 */
package com.valrinor.hsdesigncore.manager

import com.valrinor.hsdesigncore.model.LikeStatusModel
import com.valrinor.hsdesigncore.request.DesignLikeAddRequest
import com.valrinor.hsdesigncore.request.DesignLikeCancelRequest
import com.valrinor.hsprofileapi.IHSProfileApi
import com.valrinor.hsprofileapi.UserActionType
import com.talvario.android.common.ApiCenter
import com.talvario.android.common.appScope
import com.talvario.android.network.sendRaw
import com.talvario.network.BaseTalvarioRequest
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

object HSLikeManager {
    /**
     * One extra buffer slot with DROP_OLDEST means emit never suspends; a lagging collector loses
     * older events, and with no collectors events are simply dropped.
     */
    private val _likeEvent =
        MutableSharedFlow<LikeStatusModel>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val likeEvent: SharedFlow<LikeStatusModel> = _likeEvent.asSharedFlow()

    @JvmStatic
    fun toggleLike(model: LikeStatusModel): LikeStatusModel {
        // An empty id gets no toggle, no event and no request; the model comes back untouched.
        if (model.id.isEmpty()) {
            return model
        }

        model.toggle()

        // Only a switch into the liked state is counted as a user action; unliking records
        // nothing.
        if (model.isLiked) {
            (ApiCenter.apiMap[IHSProfileApi::class.java] as IHSProfileApi).countUserAction(UserActionType.ACTION_LIKE)
        }

        // The event goes out before the request, so collectors update without waiting on the
        // network, and a failed request never reverts the toggle.
        appScope.launch {
            _likeEvent.emit(model)
            handleLikeService(model)
        }
        return model
    }

    suspend fun handleLikeService(likeStatusModel: LikeStatusModel) {
        // The state was already toggled, so isLiked true sends an add and false sends a cancel,
        // each with the same id and caseFrom.
        val request: BaseTalvarioRequest = if (likeStatusModel.isLiked) {
            DesignLikeAddRequest(
                itemId = likeStatusModel.id,
                caseFrom = likeStatusModel.caseFrom,
            )
        } else {
            DesignLikeCancelRequest(
                itemId = likeStatusModel.id,
                caseFrom = likeStatusModel.caseFrom,
            )
        }

        // Request failures are ignored
        try {
            request.sendRaw()
        } catch (e: Exception) {
        }
    }

    interface OnLikeStatusUpdateListener {
        fun onLikeStatusUpdate(likeStatusModel: LikeStatusModel)
    }
}
