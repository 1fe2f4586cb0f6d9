/*
 * Serializable pair of a favorite's id and its sort position, both nullable.
 */
package com.valrinor.hsprofile.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class FavoritesSortInfo(val id: String?,val sort: Int?) : Serializable
