/*
 * Serializable response model whose only field is a nullable Boolean.
 */
package com.valrinor.hsdesign.mvi.data.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class CheckMgmCodeResponse(
    val data: Boolean?
): Serializable
