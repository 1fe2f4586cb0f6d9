/*
 * Holds one resource entry with identifiers plus an optional display rule and content, all
 * nullable.
 */
package com.allemex.vip.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Resource(
    val id: String?,
    val name: String?,
    val resourceCode: String?,
    val resourceRule: ResourceRule?,
    val resourceContent: ResourceContent?
) : Serializable
