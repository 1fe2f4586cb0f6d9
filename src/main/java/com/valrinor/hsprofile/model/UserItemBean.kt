/*
 * Holds one user record as received, with every field nullable. It is Serializable so it can be
 * passed whole, and toUiState turns it into display values.
 */
package com.valrinor.hsprofile.model

import androidx.annotation.Keep

import com.valrinor.hsdesignapi.model.MedalListLimitResponse

import java.io.Serializable

@Keep
data class UserItemBean(
    val id: String?,
    val firstName: String?,
    val lastName: String?,
    val valrinorId: String?,
    val avatar: String?,
    val description: String?,
    val isHero: Boolean?,
    val jumpUrl: String?,
    val isfollowing: Boolean?,
    val designCount: Int?,
    val followerCount: Int?,
    val stylerMemberShip:Boolean?,
    val userMedal:MedalListLimitResponse?
) : Serializable
