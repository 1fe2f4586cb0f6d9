/*
 * Provides the paged list of message cards for the category stored in saved state, and refreshes
 * follow status on follow messages when the profile API reports relationship changes. The
 * repository builds a new MessagePagingSource for each load, and invalidating it reloads the
 * pages. pagingFlow passes the repository's pages through inject, together with the repository's
 * invalidate flow and the relationship events, and runs this on Dispatchers.IO.
 */
package com.valrinor.hsmessage.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import com.allemex.businessimpl.common.bus.HSBus
import com.valrinor.hsmessage.model.MessageCardModel
import com.valrinor.hsmessage.model.MessageConstants
import com.valrinor.hsmessage.model.MessageItem
import com.valrinor.hsmessage.model.MessageReadEvent
import com.valrinor.hsmessage.repo.MessagePagingSource
import com.valrinor.hsprofileapi.IHSProfileApi
import com.talvario.android.common.ApiCenter
import com.talvario.android.mvi.BasePagingViewModel
import com.talvario.android.paging.PagingDataRepository
import com.talvario.android.paging.inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class MessageListViewModel(savedStateHandle: SavedStateHandle) : BasePagingViewModel<MessageCardModel>() {

    //下沉repo层，为了设置invalidate
    val repository by lazy {
        // This factory lambda runs for each new paging source, so the category is read again from
        // savedStateHandle on every reload, and it may be null if no category was saved.
        PagingDataRepository(viewModelScope, {
            val category = savedStateHandle.get<String>("category")
            MessagePagingSource(category)
        })
    }

    //监听赞消息已读事件
    init {
        // Reloads only when this list shows the ACTIVITY category and the read event is for LIKE
        // messages; lists of other categories ignore the event.
        HSBus.observe(MessageReadEvent::class.java, viewModelScope) {
            if (MessageConstants.ACTIVITY == savedStateHandle.get<String>("category")
                && it?.category == MessageConstants.LIKE
            ) {
                repository.invalidate()
            }
        }
    }

    override val pagingFlow: Flow<PagingData<MessageCardModel>> by lazy {

        //inlcude invalidate /inject for followStatus
        repository.getPagingFlow(PagingConfig(pageSize = 20))
            .inject(
                coroutineScope = viewModelScope,
                invalidate = repository.invalidateFlow,
                event = (ApiCenter.apiMap[IHSProfileApi::class.java] as IHSProfileApi).relationshipChangeEvent()
                    .map { event ->
                        event.relationshipModel
                    }) { pagingData, relationshipModels ->
                // inject relationshipModels List<RelationshipModel>
                pagingData.map { model ->
                    val messageItem = model.data as? MessageItem
                    // The type check does not depend on the relationship, so non-FOLLOW messages
                    // never match; for a FOLLOW message the first relationship whose userId equals
                    // the sender id is used.
                    val relationshipModel = relationshipModels.firstOrNull {
                        messageItem?.type == "FOLLOW"
                                && it?.userId == messageItem?.fromUserMini?.id
                    }
                    if (relationshipModel != null && messageItem != null) {
                        // Builds a copy with only the sender's isFollowed replaced; if
                        // fromUserMini is null it stays null.
                        model.copy(
                            data = messageItem.copy(
                                fromUserMini = messageItem.fromUserMini?.copy(
                                    isFollowed = relationshipModel.isFollowed()
                                )
                            )
                        )
                    } else {
                        // Cards with no matching relationship, or whose data is not a MessageItem,
                        // pass through unchanged.
                        model
                    }
                }
            }.flowOn(Dispatchers.IO)
    }


}
