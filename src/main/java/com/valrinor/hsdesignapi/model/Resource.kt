/*
 * Describes one resource by id, name and code, with an optional display rule and content.
 */
package com.valrinor.hsdesignapi.model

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
