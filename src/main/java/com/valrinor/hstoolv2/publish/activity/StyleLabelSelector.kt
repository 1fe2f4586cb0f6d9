/*
 * Projects a PublishUiState onto its style label, which is null when no style is chosen.
 */
package com.valrinor.hstoolv2.publish.activity

import com.valrinor.hstoolv2.publish.model.LabelResponseBean.LabelBean
import com.valrinor.hstoolv2.publish.model.PublishUiState

object StyleLabelSelector : (PublishUiState) -> LabelBean? {
    override fun invoke(state: PublishUiState): LabelBean? {
        return state.styleLabelBean
    }
}
