/*
 * Serializable author profile whose fields default to null, false or zero, plus a display name
 * built from the two name parts.
 */
package com.valrinor.hscommunity.comment

import com.valrinor.hsdesignapi.model.MedalListLimitResponse
import java.io.Serializable

data class Author(
    var id: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var valrinorId: String? = null,
    var isHero: Boolean? = false,
    var followersCount: Int? = 0,
    var followingCount: Int? = 0,
    var designCount: Int? = 0,
    var avatar: String? = null,
    var description: String? = null,
    var jumpUrl: String? = null,
    var isFollowing: Boolean = false,
    var blockStatus: Int = 0,
    var stylerMemberShip: Boolean = false,
    val userMedal: MedalListLimitResponse? = null
) : Serializable {

    /**
     * Null name parts become empty strings, so firstName "Ann" with no lastName gives "Ann " and
     * both null give a single space.
     */
    val fullName: String
        get() = "${firstName ?: ""} ${lastName ?: ""}"

}
