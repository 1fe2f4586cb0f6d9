/*
 * Projects a PublishUiState onto the nullable description stored in its publishInfo.
 */
package com.valrinor.hstoolv2.publish.activity

import com.valrinor.hstoolv2.publish.model.PublishUiState

object DescriptionSelector : (PublishUiState) -> String? {
    override fun invoke(state: PublishUiState): String? {
        return state.publishInfo.description
    }
}
