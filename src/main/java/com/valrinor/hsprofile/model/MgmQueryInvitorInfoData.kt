/*
 * Invitor id, name and avatar, each nullable when absent.
 */
package com.valrinor.hsprofile.model

import androidx.annotation.Keep

@Keep
data class MgmQueryInvitorInfoData(
    val invitorId: String?,
    val invitorName: String?,
    val avatar: String?,
)
