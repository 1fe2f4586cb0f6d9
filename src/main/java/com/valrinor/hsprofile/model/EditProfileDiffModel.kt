package com.valrinor.hsprofile.model

/** The profile fields an edit changed; null means unchanged. */
class EditProfileDiffModel {
    var firstName: String? = null
    var lastName: String? = null
    var valrinorId: String? = null
    var gender: String? = null
    var avatar: String? = null
    var description: String? = null
}
