/*
 * Projects a PublishUiState onto its nullable canEditContest flag, so observers can watch that one
 * field alone.
 */
package com.valrinor.hstoolv2.publish.activity

import com.valrinor.hstoolv2.publish.model.PublishUiState

object CanEditContestSelector : (PublishUiState) -> Boolean? {
    override fun invoke(state: PublishUiState): Boolean? {
        return state.canEditContest
    }
}
