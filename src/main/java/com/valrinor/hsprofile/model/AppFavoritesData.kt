/*
 * Holds one favorites entry; every field is nullable, so absent values stay null rather than
 * defaulting.
 */
package com.valrinor.hsprofile.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AppFavoritesData(
    val id: String?,
    val name: String?,
    val sort: Int?,
    val image: String?,
    val publicStatus: Int?
) : Serializable
