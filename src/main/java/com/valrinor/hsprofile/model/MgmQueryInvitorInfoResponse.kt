/*
 * Response wrapper whose nullable data field holds the invitor details.
 */
package com.valrinor.hsprofile.model

import androidx.annotation.Keep

@Keep
data class MgmQueryInvitorInfoResponse(
    val data: MgmQueryInvitorInfoData?
)
