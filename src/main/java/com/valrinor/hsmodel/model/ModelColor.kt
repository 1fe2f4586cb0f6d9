/*
 * Pairs a color id with its name, and both default to null.
 */
package com.valrinor.hsmodel.model

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class ModelColor(
    val id: String? = null,
    val name: String? = null
) : Serializable
