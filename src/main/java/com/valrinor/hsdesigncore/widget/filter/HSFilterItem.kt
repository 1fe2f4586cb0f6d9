/*
 * Serializable record of one filter option, its owning cluster and selection flag.
 */
package com.valrinor.hsdesigncore.widget.filter

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class HSFilterItem(
    val clusterId: String,
    val name: String,
    val value: String?,
    val selected: Boolean
) : Serializable
