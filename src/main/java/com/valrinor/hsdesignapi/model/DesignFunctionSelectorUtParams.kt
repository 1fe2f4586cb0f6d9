/*
 * A Serializable holder for one sourcePage string, which @Keep protects from code shrinking.
 */
package com.valrinor.hsdesignapi.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class DesignFunctionSelectorUtParams(val sourcePage: String) : Serializable
