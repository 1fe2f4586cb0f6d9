/*
 * Serializable reply to a favorites sort save, holding a nullable result flag.
 */
package com.valrinor.hsprofile.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class FavoritesSortSaveResponse(val result: Boolean?) : Serializable
