/*
 * Three gender values for a user profile, with Unspecified first.
 */
package com.valrinor.hsprofileapi.model

enum class UserGender {

    Unspecified,
    Female,
    Male
}
