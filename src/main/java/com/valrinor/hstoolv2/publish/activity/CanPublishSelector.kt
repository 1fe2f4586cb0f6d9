/*
 * Projects a PublishUiState onto its nullable canPublish flag, so observers can watch that one
 * value.
 */
package com.valrinor.hstoolv2.publish.activity

import com.valrinor.hstoolv2.publish.model.PublishUiState

object CanPublishSelector : (PublishUiState) -> Boolean? {
    override fun invoke(state: PublishUiState): Boolean? {
        return state.canPublish
    }
}
