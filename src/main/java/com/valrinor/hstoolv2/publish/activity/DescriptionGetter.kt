/*
 * Reads the description text from the state's publishInfo; a null value passes through unchanged.
 */
package com.valrinor.hstoolv2.publish.activity

import com.valrinor.hstoolv2.publish.model.WebDesignEditUiState

class DescriptionGetter : (WebDesignEditUiState) -> String? {
    override fun invoke(state: WebDesignEditUiState): String? = state.publishInfo.description
}
