/*
 * Holds four nullable strings, namely title, subtitle and brief values plus labelColor, and any of
 * them may be absent.
 */
package com.allemex.vip.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AppPayPageContent(
    val titleMdsKeyValue: String?,
    val subTitleMdsKeyValue: String?,
    val briefMdsKeyValue: String?,
    val labelColor: String?
) : Serializable
