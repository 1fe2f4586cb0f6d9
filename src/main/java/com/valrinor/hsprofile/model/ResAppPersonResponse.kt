/*
 * Wraps a nullable list of ResAppPersonContent, which may be null or empty.
 */
package com.valrinor.hsprofile.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ResAppPersonResponse(
  val data: List<ResAppPersonContent>?
): Serializable
