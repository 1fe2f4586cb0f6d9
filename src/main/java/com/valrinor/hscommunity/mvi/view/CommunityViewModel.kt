/*
 * Keeps the community screen's UI state in a StateFlow and fills its hashtag list from the
 * repository. The init block launches the collector before launching the first load, and
 * refreshHashTagList asks for a reload later; results reach the UI only through that collector.
 * onCommunityFlowUpdate clears the community tab's red dot and stamps a last update time shared by
 * all instances.
 */
package com.valrinor.hscommunity.mvi.view

import android.os.SystemClock
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.allemex.businessimpl.reddot.GlobalRedDotHelper
import com.allemex.businessimpl.track.firebase.AnalyticsUtils
import com.valrinor.hscommunity.mvi.data.HashTagListRepository
import com.valrinor.hscommunity.mvi.view.state.CommunityUiState
import com.valrinor.hscommunity.mvi.view.state.HashTagItemUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CommunityViewModel : ViewModel() {
    private val hashTagListRepository = HashTagListRepository()

    /**
     * Starts from INITIAL; only this class writes it, and callers see the read-only view below.
     */
    private val _communityUiStateFlow = MutableStateFlow(CommunityUiState.INITIAL)

    val communityUiStateFlow: StateFlow<CommunityUiState> = _communityUiStateFlow.asStateFlow()


    /**
     * Reloads with init set to false, unlike the first load; the new list arrives through the
     * collector, not from this call.
     */
    fun refreshHashTagList() {
        viewModelScope.launch {
            hashTagListRepository.getHashTagList(init = false)
        }
    }

    init {
        viewModelScope.launch {
            hashTagListRepository.data.collect { data ->
                _communityUiStateFlow.update {
                    it.copy(
                        hashTagItems = data.map { listItem ->
                            HashTagItemUiState(
                                id = listItem.id ?: "",
                                name = listItem.tagName ?: "",
                                image = listItem.backgroundImage ?: "",
                                false,
                                beforeClick = {
                                    //通用标签话埋点
                                    AnalyticsUtils.getInstance().trackClickEvent("community_main", "click_hashtag", mapOf("hashtag_id" to listItem.id, "hashtag_name" to listItem.tagName))
                                })
                        }
                    )
                }
            }
        }

        viewModelScope.launch {
            hashTagListRepository.getHashTagList(init = true)
        }

    }

    fun onCommunityFlowUpdate() {
        //进入社区后， 红点消失。
        GlobalRedDotHelper.getInstance().userNotifyClear("main_community_tab")
        // Elapsed realtime is monotonic and keeps counting during sleep, so stamps can be compared
        // safely across pauses.
        lastFlowUpdateTime = SystemClock.elapsedRealtime()
    }

    companion object {
        /**
         * -1 means no update yet in this process; only this class can set it.
         */
        var lastFlowUpdateTime : Long = -1L
            private set
    }
}
