/*
 * Holds one user entry as plain data, with every field nullable so that missing values arrive as
 * null.
 */
package com.valrinor.hsprofile.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Serializable lets instances travel through Java serialization.
 */
@Keep
data class MgmUserItemBean(
    val avatar: String?,
    val name: String?,
    val valrinorId: String?,
    val inviteeUid: String?,
    val renders: String?,
    val points: String?,
    val stylerDays: String?,
    val inviterUid: String?,
    val followed: Boolean?,
    val isInvitor: Boolean?,
    val exchangeGifts: Int?,
    val aigcCount: Int?,
) : Serializable
