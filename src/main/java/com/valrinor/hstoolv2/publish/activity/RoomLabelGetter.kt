/*
 * Reads the room label currently held in the UI state, returning null when no room label has been
 * chosen.
 */
package com.valrinor.hstoolv2.publish.activity

import com.valrinor.hstoolv2.publish.model.LabelResponseBean
import com.valrinor.hstoolv2.publish.model.WebDesignEditUiState

class RoomLabelGetter : (WebDesignEditUiState) -> LabelResponseBean.LabelBean? {
    override fun invoke(state: WebDesignEditUiState): LabelResponseBean.LabelBean? = state.roomLabelBean
}
