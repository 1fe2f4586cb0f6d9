package com.valrinor.hsprofile.model

import androidx.annotation.Keep

/**
 * Serializable, as ResAppPersonContent holds it and is Serializable.
 */
@Keep
data class ResAppPersonResourceContent(
  val contentMdsKey: String?,
  val contentMdsKeyValue: String?,
  val buttonColor: String?,
  val linkUrl: String?,
  val linkUrlV2: String?
) : java.io.Serializable
