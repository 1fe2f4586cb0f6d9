/*
 * Serializable status pair of a code and message, both nullable.
 */
package com.valrinor.hsprofile.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class MgmCommonStatus(val code: String?, val message: String?): Serializable
