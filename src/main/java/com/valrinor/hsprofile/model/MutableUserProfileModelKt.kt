/*
 * Converts between the immutable UserProfileModel and its mutable copy. It also computes which
 * edited fields differ from the original. An edit screen would copy with toMutable, edit the copy,
 * then pass the original and the copy to calculateDiff.
 */
package com.valrinor.hsprofile.model

import android.text.TextUtils
import com.valrinor.hsprofileapi.model.UserGender
import com.valrinor.hsprofileapi.model.UserProfileModel

fun UserProfileModel.toMutable(): MutableUserProfileModel {
    return MutableUserProfileModel(
        this.uid,
        valrinorId = this.valrinorId,
        firstName = this.firstName,
        lastName = this.lastName,
        avatarUrl = this.avatarUrl,
        gender = this.gender,
        userDescription = this.userDescription
    )
}

/**
 * Only the seven editable fields are copied back. Every other constructor argument is filled with
 * a fixed false, 0 or 0L, so those values are not taken from any earlier model.
 */
fun MutableUserProfileModel.toImmutable(): UserProfileModel {
    return UserProfileModel(
        this.uid,
        valrinorId = this.valrinorId,
        firstName = this.firstName,
        lastName = this.lastName,
        avatarUrl = this.avatarUrl,
        gender = this.gender,
        false,
        userDescription = this.userDescription,
        0,
        0,
        0,
        0,
        false,
        0,
        false,
        0L,
        false,
        0,
        0L,
        0
    )
}

/**
 * A field is set on the result only when it differs. If either argument is null, an empty
 * EditProfileDiffModel is returned.
 */
fun calculateDiff(origin: MutableUserProfileModel?, edited: MutableUserProfileModel?): EditProfileDiffModel {
    val result = EditProfileDiffModel()
    if (origin != null && edited != null) {
        if (!TextUtils.equals(origin.firstName, edited.firstName)) {
            result.firstName = edited.firstName
        }

        if (!TextUtils.equals(origin.lastName, edited.lastName)) {
            result.lastName = edited.lastName
        }

        if (!TextUtils.equals(origin.valrinorId, edited.valrinorId)) {
            result.valrinorId = edited.valrinorId
        }

        if (origin.gender != edited.gender) {
            // Any gender other than Male or Female is sent as "unknow".
            result.gender = when (edited.gender) {
                UserGender.Male -> "male"
                UserGender.Female -> "female"
                else -> "unknow"
            }
        }

        if (!TextUtils.equals(origin.avatarUrl, edited.avatarUrl)) {
            result.avatar = edited.avatarUrl
        }
        if(TextUtils.equals(origin.userDescription, edited.userDescription) == false) {
            result.description = if (edited.userDescription.isNullOrEmpty()) {
                ""
            } else {
                // Trims leading and trailing characters whose code is at most a space. A null or
                // empty description is sent as "" so that clearing it still counts as a change.
                edited.userDescription.trim { it <= ' ' }.toString()
            }
        }
    }
    return result
}
