/*
 * Result of applying a code, with an error code and an error message key plus its text.
 */
package com.talvario.valrinor.beans

import androidx.annotation.Keep

@Keep
data class ApplyMgmCodeData(
    val errorCode: String?,
    val errorMsgMdsKey: String?,
    val errorMsgMdsKeyValue: String?,
) {
    companion object {
        const val MGM_STATUS_SUCCESS = "1001000010"
    }
}
