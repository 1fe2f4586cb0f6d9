/*
 * Returns the state's loadError flag without change, so null passes through.
 */
package com.valrinor.hstoolv2.publish.activity

import com.valrinor.hstoolv2.publish.model.WebDesignEditUiState

class LoadErrorGetter : (WebDesignEditUiState) -> Boolean? {
    override fun invoke(state: WebDesignEditUiState): Boolean? = state.loadError
}
