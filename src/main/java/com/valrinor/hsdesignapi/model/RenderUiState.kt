/*
 * Holds a render view's image, tip, status and button text; only designId can be reassigned.
 */
package com.valrinor.hsdesignapi.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class RenderUiState(
    var designId: String?,
    val image: String?,
    val tip: String,
    val status: Int?,
    val checkBtnTxt: String?,
    val isShow: Boolean
) : Serializable
