/*
 * Immutable user profile snapshot that can be serialized and is kept from code shrinking. The
 * derived getters are recomputed from the stored fields on every read and are never stored
 * themselves.
 */
package com.valrinor.hsprofileapi.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class UserProfileModel(
    val uid: String,
    val valrinorId: String,
    val firstName: String,
    val lastName: String,
    val avatarUrl: String,
    val gender: UserGender,
    val herostyler: Boolean,
    val userDescription: String,
    val followingCount: Int,
    val followerCount: Int,
    val likeCount: Int,
    val designCount: Int,
    val following: Boolean,
    val blockStatus: Int,
    val vip: Boolean,
    val vipExpireTime: Long,
    val subscriptionVip: Boolean,
    val fixMonthDurationDay: Int,
    val created: Long,
    val memberType: Int
) : Serializable {

    /**
     * Named memberType values; any other memberType number has no constant here.
     */
    companion object {

        const val MEMBER_TYPE_PRO: Int = 2

        const val MEMBER_TYPE_MASTER: Int = 3
    }

    /**
     * Joins the two parts with one space even when a part is empty, so firstName "Ann" with
     * lastName "" gives "Ann ".
     */
    val fullName: String
        get() = "$firstName $lastName"

    /**
     * Adds the leading "@" for display; valrinorId itself is stored without it.
     */
    val displayValrinorId: String
        get() = "@$valrinorId"

    // True for users created after the cutoff time (epoch milliseconds)
    val hideV1: Boolean
        get() = created > 1654185600000
}
