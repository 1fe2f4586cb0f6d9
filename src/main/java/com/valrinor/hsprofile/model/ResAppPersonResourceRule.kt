/*
 * Holds a nullable background image and font colour as plain strings.
 */
package com.valrinor.hsprofile.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ResAppPersonResourceRule(
  val bgImage: String?,
  val fontColor: String?,
): Serializable
