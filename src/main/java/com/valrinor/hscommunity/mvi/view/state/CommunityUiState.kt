/*
 * Top-level community screen state that pairs the hashtag chips with the sub-tab set.
 */
package com.valrinor.hscommunity.mvi.view.state

import androidx.annotation.Keep

@Keep
data class CommunityUiState(
    val hashTagItems: List<HashTagItemUiState>,
    val subTabUiState: CommunitySubTabUiState
) {

    companion object {
        /**
         * All six default items are skeletons, so the hashtag list shows six blank placeholders
         * until real data replaces them.
         */
        val INITIAL = CommunityUiState(
            listOf(
                HashTagItemUiState(),
                HashTagItemUiState(),
                HashTagItemUiState(),
                HashTagItemUiState(),
                HashTagItemUiState(),
                HashTagItemUiState()
            ), CommunitySubTabUiState.INSTANCE
        )
    }
}
