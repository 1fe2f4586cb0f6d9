/*
 * Serializable tab descriptor that pairs a tag id with a Hot or New tab type. The companion
 * factories build each variant, and @JvmStatic lets Java call them on the class.
 */
package com.valrinor.hscommunity.mvi.view.state

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class TagDetailTabItemUiState(
    val tagId: String,
    val tabType: TagDetailTabType,
) : Serializable {

    companion object Factory {
        @JvmStatic
        fun newTabItemUiState(tagId: String): TagDetailTabItemUiState {
            return TagDetailTabItemUiState(tagId, TagDetailTabType.New)
        }

        @JvmStatic
        fun hotTabItemUiState(tagId: String): TagDetailTabItemUiState {
            return TagDetailTabItemUiState(tagId, TagDetailTabType.Hot)
        }
    }
}
