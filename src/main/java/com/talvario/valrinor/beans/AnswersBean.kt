/*
 * Serializable answer option holding its value, a label key, label text and two background image
 * URLs.
 */
package com.talvario.valrinor.beans

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AnswersBean(
    val  value: String?,
    val labelMdsKey: String?,
    val labelMdsKeyValue: String?,
    val bgImage: String?,
    val selectedBgImage: String?,
) : Serializable
