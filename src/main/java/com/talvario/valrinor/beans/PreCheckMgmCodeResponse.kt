/*
 * Pairs nullable ApplyMgmCodeData with a nullable ApplyMgmCodeStatus as one pre-check reply.
 */
package com.talvario.valrinor.beans

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class PreCheckMgmCodeResponse(
    val data: ApplyMgmCodeData?,
    val status: ApplyMgmCodeStatus?
) : Serializable
