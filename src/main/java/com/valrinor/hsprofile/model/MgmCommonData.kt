/*
 * Carries a result error code and message key fields, plus a success code constant.
 */
package com.valrinor.hsprofile.model

import androidx.annotation.Keep

@Keep
data class MgmCommonData(
    val errorCode: String?,
    val errorMsgMdsKey: String?,
    val errorMsgMdsKeyValue: String?
) {
    companion object{
        const val MGM_STATUS_SUCCESS = "1001000010"
    }
}
