/*
 * Response wrapper holding an optional QueryGiftConfigsData payload.
 */
package com.valrinor.hsprofile.model

import androidx.annotation.Keep

@Keep
data class QueryGiftConfigsResponse(
    val data: QueryGiftConfigsData?,
)
