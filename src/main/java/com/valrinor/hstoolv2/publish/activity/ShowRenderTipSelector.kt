/*
 * Projects a PublishUiState onto its nullable showRenderTip flag for visibility observers.
 */
package com.valrinor.hstoolv2.publish.activity

import com.valrinor.hstoolv2.publish.model.PublishUiState

object ShowRenderTipSelector : (PublishUiState) -> Boolean? {
    override fun invoke(state: PublishUiState): Boolean? {
        return state.showRenderTip
    }
}
