/*
 * A mutable copy of a user's editable profile fields, used while the edit screen changes them.
 */
package com.valrinor.hsprofile.model

import androidx.annotation.Keep
import com.valrinor.hsprofileapi.model.UserGender

@Keep
data class MutableUserProfileModel(
    var uid: String,
    var valrinorId: String,
    var firstName: String,
    var lastName: String,
    var avatarUrl: String,
    var gender: UserGender,
    var userDescription: String
)
