/*
 * Pairs a nullable rule with nullable content, and either may be absent.
 */
package com.valrinor.hsprofile.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ResAppPersonContent(
  val resourceRule: ResAppPersonResourceRule?,
  val resourceContent: ResAppPersonResourceContent?
) :Serializable
