/*
 * Wraps a nullable list of favorites entries; a missing list stays null, not empty.
 */
package com.valrinor.hsprofile.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AppFavoritesListResponse(
    val result: List<AppFavoritesData>?
) : Serializable
