/*
 * Serializable config content carrying one nullable flag, kept from code shrinking.
 */
package com.valrinor.hsdesignapi.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AppConfigResourceContent(val shootToolSwitch: Boolean?) : Serializable
