/*
 * Serializable author identity whose id, avatar and names are all non-null.
 */
package com.valrinor.hsdesignapi.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class DesignAuthorSnapshot(
    val id: String,
    val avatar: String,
    val firstName: String,
    val lastName: String
) : Serializable
