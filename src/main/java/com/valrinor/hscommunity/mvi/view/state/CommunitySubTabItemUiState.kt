/*
 * Wraps a flow type as a Serializable value that is handed to
 * CommunityPagerItemFragment.newInstance; the companion keeps one shared instance for each type.
 */
package com.valrinor.hscommunity.mvi.view.state

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class CommunitySubTabItemUiState(val flowType: CommunityFlowType): Serializable{

    companion object {
        val FEATURE = CommunitySubTabItemUiState(CommunityFlowType.Feature)
        val FOLLOW = CommunitySubTabItemUiState(CommunityFlowType.Follow)
        val NEW = CommunitySubTabItemUiState(CommunityFlowType.New)
    }
}
