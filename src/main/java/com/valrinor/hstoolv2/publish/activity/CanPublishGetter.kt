/*
 * Returns the state's canPublish flag as is, so a null flag passes through to the caller.
 */
package com.valrinor.hstoolv2.publish.activity

import com.valrinor.hstoolv2.publish.model.WebDesignEditUiState

class CanPublishGetter : (WebDesignEditUiState) -> Boolean? {
    override fun invoke(state: WebDesignEditUiState): Boolean? = state.canPublish
}
