/*
 * Wraps a list of resources under a data field that may be null.
 */
package com.valrinor.hsdesignapi.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ResourceResponse(val data: List<Resource>?) : Serializable
