/*
 * Serializable medal list for one user, with a total and an unread count; every field is nullable.
 */
package com.valrinor.hsdesignapi.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class MedalListLimitResponse(
    val userId: String?,
    val medalList: List<MedalListData>?,
    val total: Int?,
    val unReadMedalCount: Int?
) : Serializable
