/*
 * Holds a resource's text keys, button colour, Android link and background image; each may be
 * null.
 */
package com.valrinor.hsdesignapi.model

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
    val bgImage: String?
) : Serializable
