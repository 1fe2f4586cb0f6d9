/*
 * Serializable author profile in which text fields default to null, flags default to false and
 * counts default to zero; userMedal has no default, so every constructor call must pass it, even
 * as null.
 */
package com.valrinor.hsdesignapi.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Author(
    val id: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val valrinorId: String? = null,
    val isHero: Boolean = false,
    val followersCount: Int = 0,
    val followingCount: Int = 0,
    val designCount: Int = 0,
    val avatar: String? = null,
    val description: String? = null,
    val jumpUrl: String? = null,
    val stylerMemberShip: Boolean = false,
    val isFollowing: Boolean = false,
    val userMedal: MedalListLimitResponse?
) : Serializable {
    /**
     * Each missing name part becomes an empty string but the space stays, so both null gives " "
     * and a null first name gives a leading space.
     */
    fun fullName(): String {
        return "${firstName ?: ""} ${lastName ?: ""}"
    }
}
