/*
 * Wraps a nullable list of Resource entries under the name data.
 */
package com.allemex.vip.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ResourceResponse(val data: List<Resource>?) : Serializable
