/*
 * Serializable config entry with nullable content; @Keep protects it from code shrinking.
 */
package com.valrinor.hsdesignapi.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AppConfigResource(val resourceContent: AppConfigResourceContent?) : Serializable
