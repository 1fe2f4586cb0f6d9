/*
 * Adds two extensions that overlay follow-state changes onto paged user lists. Each one passes the
 * scope, the refresh signal and the relationship models from
 * HSRelationshipManagerKt.relationshipChangeEvent to inject, and supplies a transform that
 * rewrites every item of the paging data it is given. An item with a matching event is copied with
 * that event's isFollowed, and any other item is returned as it is. The two extensions differ only
 * in the item type, the item key compared with userId and the flag they update.
 */
package com.valrinor.hsprofile

import androidx.paging.PagingData
import androidx.paging.map
import com.valrinor.hsprofile.model.MgmUserItemBean
import com.valrinor.hsprofile.model.UserItemBean
import com.valrinor.hsprofileapi.model.RelationshipModel
import com.talvario.android.paging.inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Inject relationship events into the list.
 *
 * @param scope coroutine scope
 * @param refreshSignal refresh signal
 */
fun Flow<PagingData<UserItemBean>>.injectRelationshipEvents(
    scope: CoroutineScope,
    refreshSignal: Flow<Unit>,
): Flow<PagingData<UserItemBean>> {
    return inject(
        scope,
        refreshSignal,
        HSRelationshipManagerKt.relationshipChangeEvent.map { it.relationshipModel }
    ) { pagingData: PagingData<UserItemBean>, relationshipEvents: List<RelationshipModel?> ->
        pagingData.map { itemBean ->
            val targetRelationship = relationshipEvents.find { it?.userId == itemBean.id }
            // find returns the first matching event in list order, so if the list holds several
            // events for one user, the earliest one decides the flag. A null entry never supplies
            // a value.
            if (targetRelationship != null) {
                itemBean.copy(isfollowing = targetRelationship.isFollowed)
            } else {
                itemBean
            }
        }
    }
}

/**
 * Inject relationship events into the list.
 *
 * @param scope coroutine scope
 * @param refreshSignal refresh signal
 */
fun Flow<PagingData<MgmUserItemBean>>.mgmInjectRelationshipEvents(
    scope: CoroutineScope,
    refreshSignal: Flow<Unit>,
): Flow<PagingData<MgmUserItemBean>> {
    return inject(
        scope,
        refreshSignal,
        HSRelationshipManagerKt.relationshipChangeEvent.map { it.relationshipModel }
    ) { pagingData: PagingData<MgmUserItemBean>, relationshipEvents: List<RelationshipModel?> ->
        pagingData.map { itemBean ->
            val targetRelationship = relationshipEvents.find { it?.userId == itemBean.inviteeUid }
            if (targetRelationship != null) {
                itemBean.copy(followed = targetRelationship.isFollowed)
            } else {
                itemBean
            }
        }
    }
}
