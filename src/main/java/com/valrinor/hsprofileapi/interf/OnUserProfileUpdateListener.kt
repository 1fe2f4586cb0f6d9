/*
 * Single-method listener, usable as a lambda, that receives an updated user profile.
 */
package com.valrinor.hsprofileapi.interf

import com.valrinor.hsprofileapi.model.UserProfileModel

fun interface OnUserProfileUpdateListener {
    fun onUpdate(user: UserProfileModel)
}
