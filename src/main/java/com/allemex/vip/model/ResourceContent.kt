/*
 * Carries a resource's display fields as nullable strings and an optional image list; @Keep stops
 * shrinking tools from renaming or removing them.
 */
package com.allemex.vip.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ResourceContent(
    val titleMdsKeyValue: String?,
    val contentMdsKeyValue: String?,
    val buttonMdsKeyValue: String?,
    val buttonColor: String?,
    val androidLinkUrl: String?,
    val labelMdsKeyValue: String?,
    val subTitleMdsKeyValue: String?,
    val bgImage: String?,
    val imageUrls: List<String>?
) : Serializable
