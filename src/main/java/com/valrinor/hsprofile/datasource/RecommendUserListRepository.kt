/*
 * Builds the paged flow of recommended users and overlays each user's follow state from the
 * profile API's relationship-change events. The repository's paging flow, its invalidate flow and
 * the mapped relationship models are handed together to inject, whose lambda rewrites every paged
 * item against the latest list of relationship models. All of this mapping runs on
 * Dispatchers.Default.
 */
package com.valrinor.hsprofile.datasource

import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import com.valrinor.hsprofile.model.RecommendUserItemBean
import com.valrinor.hsprofileapi.IHSProfileApi
import com.talvario.android.common.ApiCenter
import com.talvario.android.paging.PagingDataRepository
import com.talvario.android.paging.inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class RecommendUserListRepository(private val workScope: CoroutineScope) {

    /**
     * The factory lambda builds a new RecommendUserListPagingSource whenever the repository asks
     * for one, and workScope is shared with the inject call below.
     */
    private val pagingDataRepository =
        PagingDataRepository(workScope) { RecommendUserListPagingSource() }

    fun getPagingFlow(): Flow<PagingData<RecommendUserItemBean>> {

        // Follow-state changes are merged into the paged items
        return pagingDataRepository.getPagingFlow(PagingConfig(20))
            .inject(
                workScope,
                pagingDataRepository.invalidateFlow,
                (ApiCenter.apiMap[IHSProfileApi::class.java] as IHSProfileApi).relationshipChangeEvent()
                    .map {
                        it.relationshipModel
                    }
            )
            { pagingDataFlow, relationshipModels ->

                pagingDataFlow.map {
                    // Only the first relationship whose userId equals the item's user id is used.
                    // For example, a relationship for user "u1" with isFollowed true marks user
                    // "u1" as followed.
                    val matchingRelationship =
                        relationshipModels.find { relationship -> relationship?.userId == it.user?.id }

                    // Items with no matching relationship pass through unchanged, and a match
                    // yields copies of both the item and its user, leaving the original untouched.
                    matchingRelationship?.let { relationshipModel ->
                        it.copy(user = it.user?.copy(isfollowing = relationshipModel.isFollowed))
                    } ?: it

                }
            }.flowOn(Dispatchers.Default)
    }
}
