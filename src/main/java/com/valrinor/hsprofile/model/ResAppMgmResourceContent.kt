/*
 * Nullable strings for one resource: the title and steps 1 to 3 each carry a key and a value,
 * while both popups carry only a value.
 */
package com.valrinor.hsprofile.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ResAppMgmResourceContent(
  val titleMdsKeyValue: String?,
  val step1MdsKeyValue: String?,
  val step2MdsKeyValue: String?,
  val step3MdsKeyValue: String?,
  val mgmRewardPopupMdsKeyValue: String?,
  val mgmCodePopupMdsKeyValue: String?,
  val titleMdsKey: String?,
  val step1MdsKey: String?,
  val step2MdsKey: String?,
  val step3MdsKey: String?
) : Serializable
