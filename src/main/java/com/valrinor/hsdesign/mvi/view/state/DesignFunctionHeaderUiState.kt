/*
 * Header state with three nullable callbacks, one per header action.
 */
package com.valrinor.hsdesign.mvi.view.state

data class DesignFunctionHeaderUiState(
    val beforeClickQuickStart: (() -> Unit)?,
    val beforeClickShootDesign: (() -> Unit)?,
    val beforeClickAr: (() -> Unit)?
)
