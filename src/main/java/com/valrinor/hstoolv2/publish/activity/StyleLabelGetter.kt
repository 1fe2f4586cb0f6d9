/*
 * Reads the style label currently held in the UI state, returning null when no style label has
 * been chosen.
 */
package com.valrinor.hstoolv2.publish.activity

import com.valrinor.hstoolv2.publish.model.LabelResponseBean
import com.valrinor.hstoolv2.publish.model.WebDesignEditUiState

class StyleLabelGetter : (WebDesignEditUiState) -> LabelResponseBean.LabelBean? {
    override fun invoke(state: WebDesignEditUiState): LabelResponseBean.LabelBean? = state.styleLabelBean
}
