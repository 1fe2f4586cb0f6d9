/*
 * Holds the ordered sub-tabs, and list order sets the pager positions: INSTANCE puts Feature at 0,
 * Follow at 1 and New at 2.
 */
package com.valrinor.hscommunity.mvi.view.state

import androidx.annotation.Keep

@Keep
data class CommunitySubTabUiState(
    val subTabItemUiStateList: List<CommunitySubTabItemUiState>
) {
    companion object {
        val INSTANCE = CommunitySubTabUiState(
            listOf(
                CommunitySubTabItemUiState.FEATURE,
                CommunitySubTabItemUiState.FOLLOW,
                CommunitySubTabItemUiState.NEW
            )
        )
    }
}
