/*
 * Wraps the result list, where each ContentModel converts a JSON payload by its type on
 * construction.
 */
package com.valrinor.search.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class PreSearchResponse(
    val result: List<ContentModel>
) : Serializable
