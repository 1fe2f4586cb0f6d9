/*
 * Returns the state's showRenderTip flag as is, so null passes through.
 */
package com.valrinor.hstoolv2.publish.activity

import com.valrinor.hstoolv2.publish.model.WebDesignEditUiState

class ShowRenderTipGetter : (WebDesignEditUiState) -> Boolean? {
    override fun invoke(state: WebDesignEditUiState): Boolean? = state.showRenderTip
}
