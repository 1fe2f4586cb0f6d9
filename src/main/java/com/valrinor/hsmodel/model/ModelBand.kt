/*
 * Band with optional id and name, both null when omitted.
 */
package com.valrinor.hsmodel.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ModelBand(
    val id: String? = null,
    val name: String? = null
) : Serializable
