/*
 * Projects a PublishUiState onto its nullable loadError flag for observers to watch.
 */
package com.valrinor.hstoolv2.publish.activity

import com.valrinor.hstoolv2.publish.model.PublishUiState

object LoadErrorSelector : (PublishUiState) -> Boolean? {
    override fun invoke(state: PublishUiState): Boolean? {
        return state.loadError
    }
}
