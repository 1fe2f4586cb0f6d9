/*
 * Overlays like events onto paged DesignBean data by handing inject the scope, the refresh signal
 * and HSLikeManager.likeEvent. Each item whose id matches an event gets that event's likeCount and
 * liked state, and other items pass through unchanged.
 */
@file:JvmName("HSLikeManagerKt")

package com.valrinor.hsdesigncore.manager

import android.util.Log
import androidx.paging.PagingData
import androidx.paging.map
import com.valrinor.hsdesignapi.model.DesignBean
import com.valrinor.hsdesigncore.model.LikeStatusModel
import com.talvario.android.paging.inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

fun Flow<PagingData<DesignBean>>.injectLikeEvents(
    scope: CoroutineScope,
    refreshSignal: Flow<Unit>,
): Flow<PagingData<DesignBean>> {
    Log.d("HSLikeManagerKt", "injectLikeEvents: ")
    return inject(
        scope,
        refreshSignal,
        HSLikeManager.likeEvent
    ) { data: PagingData<DesignBean>, likeEvents: List<LikeStatusModel?> ->
        data.map {
            // firstOrNull keeps the earliest match, so with several events for one id, list order
            // decides which wins.
            likeEvents.firstOrNull { likeEvent -> likeEvent?.id == it.id }
                ?.let { likeEvent -> it.copy(likeCount = likeEvent.likeCount, liked = likeEvent.isLiked) }
                ?: it
        }
    }
}
