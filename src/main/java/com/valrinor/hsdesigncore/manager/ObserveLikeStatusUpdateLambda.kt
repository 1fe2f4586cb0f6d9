/*
 * Wraps an OnLikeStatusUpdateListener as a suspend callable that forwards each model to
 * onLikeStatusUpdate.
 */
package com.valrinor.hsdesigncore.manager

import com.valrinor.hsdesigncore.model.LikeStatusModel

class ObserveLikeStatusUpdateLambda(private val likeStatusUpdateListener: HSLikeManager.OnLikeStatusUpdateListener) {
    suspend operator fun invoke(likeStatusModel: LikeStatusModel) {
        likeStatusUpdateListener.onLikeStatusUpdate(likeStatusModel)
    }
}
