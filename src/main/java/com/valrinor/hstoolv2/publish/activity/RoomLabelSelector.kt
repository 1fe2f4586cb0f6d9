/*
 * Projects a PublishUiState onto its room label, which is null when no room is chosen.
 */
package com.valrinor.hstoolv2.publish.activity

import com.valrinor.hstoolv2.publish.model.LabelResponseBean.LabelBean
import com.valrinor.hstoolv2.publish.model.PublishUiState

object RoomLabelSelector : (PublishUiState) -> LabelBean? {
    override fun invoke(state: PublishUiState): LabelBean? {
        return state.roomLabelBean
    }
}
